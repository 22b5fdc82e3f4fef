package unnamed;

/**
 * {@link VertexBufferObjectManager} is what the sprites are made with; nothing
 * is drawn, so it keeps no buffers
 * 
 * */
public class VertexBufferObjectManager {
}
