package unnamed;

/**
 * {@link FillResolutionPolicy}: the game surface fills the whole view
 * 
 * */
public class FillResolutionPolicy {
}
