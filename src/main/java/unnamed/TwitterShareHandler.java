package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

/**
 * handles the result of posting the picture to twitter
 * 
 * */
public final class TwitterShareHandler extends Handler {
	
	final TouchPark park;

	/**
	 * handles the result of posting the picture to twitter
	 * 
	 * */
	public TwitterShareHandler(TouchPark park) {
		this.park = park;
	}
	/**
	 * shows the result of the twitter post and goes back to the level selection
	 * 
	 * */
	@Override
	public final void handleMessage(Message msg) {
		// Both handled outcomes dismiss the shared progress dialog if it is showing, show a toast,
		// open level selection and finish this activity. Only 8 clears the pending share flags.
		// Other values are ignored.
		switch(msg.what){
			case 8:
				
				// picture has been updated successfully
				
				PrefUtils.setPrefrence(TouchPark.getActivity(park),
						"isShareTwitter", false);
				SelectLevelActivity.twitterPending = false;
				if (TouchPark.progressDialog.isShowing())
					TouchPark.progressDialog.dismiss();
				LifeManager.showToast(TouchPark.getActivity(park),"picture successfully updated to twitter...");
				Intent twitterIntent = new Intent(park, SelectLevelActivity.class);
				park.startActivity(twitterIntent);
				park.finish();
			
				
				
			
				break;
				
			case 4:
			case 9:
				
				// error while posting the picture to twitter
				
				if (TouchPark.progressDialog.isShowing())
					TouchPark.progressDialog.dismiss();
				LifeManager.showToast(TouchPark.getActivity(park),"error at updating picture to twitter...");
				Intent twitterIntent1 = new Intent(park, SelectLevelActivity.class);
				park.startActivity(twitterIntent1);
				park.finish();
				
				break;
				
				
		}
	}

}
