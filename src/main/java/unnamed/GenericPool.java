package unnamed;

/**
 * {@link GenericPool} makes the items of a pool
 * 
 * */
public abstract class GenericPool<T> {

	protected abstract T onAllocatePoolItem();

	/** Called on an item given back to the pool; nothing to do by default. */
	protected void onHandleRecycleItem(final T pItem) {
	}
}
