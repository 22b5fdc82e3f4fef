package unnamed;

/**
 * {@link MusicManager} is what the music is made for; there is no audio
 * device here, so it keeps nothing
 * 
 * */
public class MusicManager {
}
