/*
 * Pool of Plane sprites built from a fixed set of texture regions. getPlane picks a texture, at
 * random when planeKinds exceeds 1 and otherwise the first one, records the matching PlaneType,
 * then builds a Plane through onAllocatePoolItem. currentTexture carries the choice between those
 * two steps, so getPlane must set it before any allocation, and callers read getPlaneType after
 * getPlane. onHandleRecycleItem returns a plane to a hidden, detached, idle state.
 */
package unnamed;

import java.util.Random;

public final class PlanePool extends GenericPool<Plane> {

    private int allocatedCount;
    private int textureCount;
    private TextureRegion currentTexture;
    private TextureRegion[] textureRegions;
    private int planeKinds;
    private PlaneType planeType;
    private Random random = new Random();
    private int planeIndex =  0;
    

    public PlanePool(final int planeKinds,final TextureRegion ... textureRegions) {
    	try{
	        if (textureRegions == null) {
	            throw new IllegalArgumentException("The texture region must not be NULL");
	        }
	        this.textureCount = textureRegions.length;
	        this.textureRegions = textureRegions;
	        this.planeKinds = planeKinds;
	        this.allocatedCount = 0;
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    final public Plane getPlane(){
    	Plane pooledPlane = null;
    	try{
    		if(this.planeKinds>1){
		    	// The index covers all textures, not planeKinds; 0 maps to NORMAL_PLANE, 1 to
		    	// MIG_PLANE, and a higher index, such as 2 of three textures, to NORMAL_PLANE.
		    	int randomPlane = random.nextInt(this.textureCount);
		    	this.currentTexture = textureRegions[randomPlane].deepCopy();
		    	switch(randomPlane){
		    	case 0://Normal Plane
		    		setPlaneType(PlaneType.NORMAL_PLANE);
		    		break;
		    	case 1:
		    		setPlaneType(PlaneType.MIG_PLANE);
		    		break;
		    	default://Normal Plane	    		
		    		setPlaneType(PlaneType.NORMAL_PLANE);
		    	}
    		}else{
    			this.currentTexture = textureRegions[0].deepCopy();
    			setPlaneType(PlaneType.NORMAL_PLANE);
    		}
    		// Allocates directly instead of through the pool, so each call builds a new Plane, and
    		// null is returned on failure.
    		pooledPlane = onAllocatePoolItem();
    	}catch(Exception e){
    		pooledPlane = null;
    		e.printStackTrace();
    	}
    	return pooledPlane;
    }
    
    
    final public PlaneType getPlaneType() {
		return planeType;
	}

	@Override
    protected final Plane onAllocatePoolItem() {
        this.allocatedCount++;
        return new Plane(this.currentTexture.deepCopy(), GameSceneManager.getInstance().vertexBufferObjectManager);
    }

    @Override
    protected final void onHandleRecycleItem(final Plane pItem) {
    	// Clearing modifiers and handlers stops queued animation and update logic, and ignoring
    	// updates keeps the parked plane inactive.
    	pItem.clearEntityModifiers();
    	pItem.clearUpdateHandlers();
    	pItem.setVisible(false);
    	pItem.detachSelf();
    	pItem.reset();
    	pItem.setIgnoreUpdate(true);
    	
    }

    final public void setPlaneType(final PlaneType planeType) {
		this.planeType = planeType;
	}

}
