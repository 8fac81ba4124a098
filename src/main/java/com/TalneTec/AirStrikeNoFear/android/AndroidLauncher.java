/*
 * Hosts the libGDX game on Android and carries out its social requests through the Facebook SDK
 * session. Requests arrive through showAds, the IActivityRequestHandler entry point, as a code
 * posted to a Handler. The Handler then calls Advertize, logs out, refreshes the user, or starts a
 * publish. performPublish logs in through getLogin when needed, asks for publish permission when
 * it is missing, and stores the wanted step in pendingAction. handlePendingAction runs that step
 * once a user and the permission exist, and showPublishResult or showInviteResult settles it
 * afterwards. pendingAction survives activity recreation through the saved instance bundle.
 */
package com.TalneTec.AirStrikeNoFear.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.TalneTec.AirStrikeNoFear.AirStrikeNoFear;
import com.TalneTec.AirStrikeNoFear.IActivityRequestHandler;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.AppEventsLogger;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler  
{
	
	boolean	 showTextPost 									= false;
	boolean		showPhotoPost								= true;
	/**
	 * Set in onStart and cleared in onStop, so onSessionStateChange shows its cancel message only
	 * while the activity is visible.
	 */
	static boolean active 										= false; 
	Activity 		activity;
	private 	UiLifecycleHelper uiHelper;
	private 	GraphUser user;
	private 	boolean canPresentShareDialogWithPhotos;
	private static final String PERMISSION 			= "publish_actions";
	private final String PENDING_ACTION_BUNDLE_KEY 	= "com.TalneTec.AirStrikeNoFear:PendingAction";
	
	/**
	 * True from the start of getLogin until its /me request answers; performPublish reads it so it
	 * does not start a second login while one is running.
	 */
	boolean isLogingin										= false;
	boolean isGettingPermission								= false;
	/**
	 * The step to run once login and permission are in place; NONE means nothing is queued, and it
	 * is saved across recreation in onSaveInstanceState.
	 */
	private PendingAction pendingAction 					= PendingAction.NONE;
	/**
	 * Cleared by each perform* call and set when a result arrives; getLogin runs the queued action
	 * only while it is false.
	 */
	private boolean isPosted 								= false;
	
	String		caption;
	
	/**
	 * The first session callback only sets this, so the connectivity toast is skipped on that
	 * first call.
	 */
	boolean		gameLoaded									= false;
	AirStrikeNoFear game 									= null;
	
	/**
	 * icon selects the request in the handler (1 invite post, 5 invite requests, others photo
	 * post), and post_level_finished uses 2, 3 or 4 to pick its text.
	 */
	int		icon, level, score;
	Bitmap image;
	
	private enum PendingAction {
		NONE,
		POST_PHOTO,
		SEND_INVITE_REQUESTS,
		SEND_INVITE_POST
	}

	/**
	 * Given to UiLifecycleHelper, so every session change, including permission grants, reaches
	 * onSessionStateChange.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	private FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {
		@Override
		public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
		}

		@Override
		public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
		}
	};
	
  @Override
protected void onCreate(Bundle savedInstanceState) 
  {
      super.onCreate(savedInstanceState);
	  
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      Advertize.LoadSDks(this);
       
      activity = this;
	  uiHelper = new UiLifecycleHelper(this, callback);
	  uiHelper.onCreate(savedInstanceState);
	  // onSaveInstanceState always writes this key, so a restored bundle holds a valid enum name
	  // for valueOf.
	  if (savedInstanceState != null)
	  {
		String name = savedInstanceState.getString(PENDING_ACTION_BUNDLE_KEY);
		pendingAction = PendingAction.valueOf(name);
	  }
	  canPresentShareDialogWithPhotos = false;

      AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
      // game is assigned before initialize, so later session callbacks can call game.setLoggedin
      // on it.
      game = new AirStrikeNoFear(1, this);
      initialize(game, config);
  }  

  @Override
  public void showAds(int show, int _icon, int _level, int _bscore) 
  {
	// Only a post (1) reads these fields, and the handler reads them later: the ad or login
	// request that follows a post must not overwrite them first. show becomes msg.what and picks
	// the handler case.
	if (show == 1)
	{
  	icon = _icon;
  	level = _level;
  	score = _bscore;
	}
	handler.sendEmptyMessage(show);
  }
  
  /**
   * Opens a session that may show the login screen, then asks for /me. With a user, the game is
   * marked logged in. The action runs at once if publish permission exists; otherwise it is queued
   * and permission is requested. The grant then arrives as OPENED_TOKEN_UPDATED and runs the
   * action in onSessionStateChange.
   */
  public void getLogin(final PendingAction action)
  {
      isLogingin = true;
	  make_taost("Please wait to log in");
	  
	  Session.openActiveSession(activity, true, new Session.StatusCallback() {
	    // callback when session changes state
	    @Override
	    public void call(Session session, SessionState state, Exception exception) {
	      if (session.isOpened()) {
	        // make request to the /me API
	        Request.newMeRequest(session, new Request.GraphUserCallback() {
	          // callback after Graph API response with user object
	          @Override
	          public void onCompleted(GraphUser _user, Response response) {
	        	  isLogingin = false;
	        	  if(_user != null) 
	        	  {
	        		  user = _user;
	        		  make_taost("Logged in as " + user.getFirstName());
	        		  game.setLoggedin(true);
	        		  if(hasPublishPermission()) 
	        		  {
	        			  // A request that came through the handler has cleared isPosted, so it
	        			  // runs here; it stays true only after a result arrived with nothing new
	        			  // asked.
	        			  if (!isPosted)
	        			  {
	        				  pendingAction = action;
	        				  handlePendingAction();
	        			  }
	        		  }
	        		  else
	        		  {
	        			  pendingAction = action;
	        			  ask_for_permission();
	        		  }
	        	  }
	        	  else
	        		  make_taost("Error: Not logged in");	        		  
	          }
	        }).executeAsync();
	      }
	    }
	  });
  }

  /**
   * Runs only without the permission and with a known user. An exception from the request,
   * including one from a missing active session, is shown as a toast instead of being thrown.
   */
  public void ask_for_permission() 
  {
	if (!hasPublishPermission() && user != null)
	{
	  make_taost("Please accept permissions needed");
	  try 
	  {
		  Session session = Session.getActiveSession();		  
		  session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this,PERMISSION));	
	  }
	  catch(Exception ex) 
	  {
		  make_taost("Error: " +  ex.getMessage());
	  }
	}
  }

  @Override
  protected void onResume() 
  {
	  super.onResume();
	  // Each lifecycle method calls super first and then forwards the same event to uiHelper,
	  // which keeps the SDK session in step with the activity.
	  uiHelper.onResume();
	  AppEventsLogger.activateApp(this);
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) 
  {
	  super.onSaveInstanceState(outState);
	  uiHelper.onSaveInstanceState(outState);
	  // Lets onCreate restore a queued action after the activity is recreated.
	  outState.putString(PENDING_ACTION_BUNDLE_KEY, pendingAction.name());
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) 
  {
	super.onActivityResult(requestCode, resultCode, data);
	// Passes login and permission screen results to the SDK, which completes the session and fires
	// the status callback.
	uiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
  }
  
  @Override
  public void onPause() 
  {	
	  super.onPause();
	  uiHelper.onPause();
	  AppEventsLogger.deactivateApp(this);
  }
  
  @Override
  public void onDestroy() 
  {
	  super.onDestroy();
	  uiHelper.onDestroy();
  }
  
  // 0: ads, 1: facebook post/invite, 2: logout, 3: login
  protected Handler handler = new Handler()
  {
		@Override
		public void handleMessage(Message msg) 
		{
			// The Handler was created during construction on the main thread, so these cases run
			// there whatever thread called showAds.
			switch (msg.what) 
			{
				case 0:  
					Advertize.handle_Message();
					break;	
				case 1:
					if (icon == 1)
						performSendInvitePost();
					else if (icon == 5)
						performSendInviteRequests();
					else
						performPostPhoto();
					break;
				case 2:
					logout();
					break;
				case 3:
					try_to_login();
					break;
				default:
					break;
			}
		}
  };
  
  /**
   * When a waiting action is canceled or refused, it is dropped and the game is told it is logged
   * out. A token update, as after a permission grant, runs the waiting action. Apart from the
   * first call, it then warns when the session is not open or no user is known and there is no
   * network.
   */
  private void onSessionStateChange(Session session, SessionState state, Exception exception) 
  {
	  boolean enableButtons = false;
	  if (pendingAction != PendingAction.NONE &&
			  (exception instanceof FacebookOperationCanceledException ||
			     exception instanceof FacebookAuthorizationException)) 
	  {
		  if(active)
		  {
			  make_taost("Please log in or accept permission");
			  game.setLoggedin(false);
		  }
	      pendingAction = PendingAction.NONE;
	  } 
	  else if (state == SessionState.OPENED_TOKEN_UPDATED) 
	  {
	      handlePendingAction();
	  }
  
	  if (session != null && session.isOpened()) 
	  {
	      enableButtons = true;
	  }
	  
	  if(gameLoaded) 
	  {
		  // Example: with an open session and a user there is no check; with no user while
		  // offline, the toast is shown.
		  if ((!enableButtons || user == null) && !isNetworkAvailable()) 
		  {
			  make_taost("Please check Internet Connection!");
	      }
	  }
	  else 
	  {
		  gameLoaded = true;
	  }
  }

  private void handlePendingAction() 
  {

	  // With NONE queued, only the "Nothing Posted" toast appears.
	  switch (pendingAction) 
	  {
		  case POST_PHOTO:
			  post_level_finished();
			  break;
		  case SEND_INVITE_REQUESTS:
			  inviteFriends();
			  break;
		  case SEND_INVITE_POST:
			  generalInvite("Please wait to share game");
			  break;
		  default:
			  make_taost("Nothing Posted");
			  break;
	  }
  }
  
  /**
   * On success the action is cleared and marked posted. On error the previous action and isPosted
   * are restored, so the request stays queued for the next token update.
   */
  private void showPublishResult(FacebookRequestError error) 
  {
	  
	  PendingAction prev = pendingAction;
	  pendingAction = PendingAction.NONE;
	  isPosted = true;
	  if (error == null)		make_taost("Done");
	  else
	  {
		  make_taost(error.getErrorMessage());
		  pendingAction = prev;
		  isPosted = false;
	  }
}
  
  /**
   * Clearing isPosted first lets getLogin run this action if a login is needed.
   */
  private void performPostPhoto() 
  {
	isPosted = false;
    performPublish(PendingAction.POST_PHOTO, canPresentShareDialogWithPhotos);
  }
  
  private void performSendInviteRequests() 
  {
	isPosted = false;
    performPublish(PendingAction.SEND_INVITE_REQUESTS, canPresentShareDialogWithPhotos);
  }

  private void performSendInvitePost() 
  {
		isPosted = false;
	    performPublish(PendingAction.SEND_INVITE_POST, canPresentShareDialogWithPhotos);
	  }
  
  /**
   * Does nothing without a user and publish permission. The requests dialog reports its outcome to
   * showInviteResult.
   */
  private void inviteFriends()
  {
	  if(user != null && hasPublishPermission())
	  {
		  make_taost("Please wait to invite friends");
		  Bundle params = new Bundle();
		  params.putString("message", "I'm having fun in this arcade game.");
		  params.putString("data", "Come and have fun.");
		  params.putString("title", "Invite Friends");
		  params.putString("filters", "");
		  params.putString("redirect_uri", "http://play.google.com/store/apps/details?id=com.TalneTec.AirStrikeNoFear");

		  final WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(activity,
				Session.getActiveSession(), params))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() 
				{
				    @Override
				    public void onComplete(Bundle values, FacebookException error) 
				    {
				        if (error != null) 
				        {
				            if (error instanceof FacebookOperationCanceledException) 
				            {
				            	showInviteResult("Canceled", error);
				            }
				            else 
				            {
				            	showInviteResult("Network Error", error);
				            }
				        } else {
				            // A completed dialog without a request id means no recipient was
				            // chosen.
				            final String requestId = values.getString("request");
				            if (requestId != null) 
				            {
				            	showInviteResult("Invite sent", error);
				            } 
				            else 
				            {                            
				            	showInviteResult("Sent to no body!", error);
				            }
				        }   
				    }
				})
				.build();
		  requestsDialog.show();
	  }
  }
  
  /**
   * True only when there is an active session and its permissions include publish_actions.
   */
  private boolean hasPublishPermission() 
  {
	  Session session = Session.getActiveSession();
	  return session != null && session.getPermissions().contains(PERMISSION);
  }
  
  private void performPublish(PendingAction action, boolean allowNoSession) 
  {
	  Session session = Session.getActiveSession();
     
	  // With a session, a known user and no login running, the action is stored. It runs now only
	  // if publish permission is already granted. Otherwise permission is asked for, and the action
	  // waits for the token update that follows the grant.
	  if ((session != null && !isLogingin && user != null)) 
	  {
		  pendingAction = action;
		  if (hasPublishPermission())
		  {
			  // We can do the action right away.
			  handlePendingAction();
		  } 
		  else
			  ask_for_permission();
	  } 
	  else if (!(isLogingin && session != null)) 
	  {
		  getLogin(action);		  
	  } 
	  else if (isLogingin && session != null) 
	  {
		  // A login is already running with a session. A new one starts only if that session is
		  // not open yet or no user has arrived.
		  if(session.isClosed() || !session.isOpened() || session.getState() == SessionState.CREATED || user == null)
		  getLogin(action);
	  }
  }
  
  private boolean isNetworkAvailable() 
  {
	    // True only when an active network exists and reports itself connected.
	    ConnectivityManager connectivityManager = 
	    		(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
  
  @Override
  public void onStart() 
  {
	super.onStart();
	active = true;
  }
	
  @Override
  public void onStop() 
  {
	super.onStop();
	active = false;
  }
 
  /**
   * Scales dp by the screen density and rounds to the nearest pixel with +0.5 before truncating: 3
   * dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
   */
  public static int convertToPixels(Context c, int nDP)
  {
	  final float conversionScale = c.getResources().getDisplayMetrics().density;
	  return (int) ((nDP * conversionScale) + 0.5f);
  } 
  
  /**
   * Unlike showPublishResult, this always clears the action and marks it posted, even on error.
   * The error's message replaces msg when an error is present.
   */
  private void showInviteResult(String msg, FacebookException error)  
  {  
	  pendingAction = PendingAction.NONE;
	  isPosted = true;
	  if (error == null)
	  {		  
		  make_taost(msg);
	  }	  
	  else
	  {		  
		  make_taost(error.getMessage());
	  }	  	 
  } 
    
  /**
   * The toast always shows. The status update is sent only with a user and permission, and its
   * result goes to showPublishResult.
   */
  private void generalInvite(String msg) 
  {
	  make_taost(msg);
	  if(user != null && hasPublishPermission())
	  {
		  Request request = Request.newStatusUpdateRequest(Session.getActiveSession(), "", new Request.Callback() {

			  @Override
			  public void onCompleted(Response response) {
				  showPublishResult(response.getError());
			  }
			  
		  });
		  Bundle params = request.getParameters();  
		  params.putString("name", "Air Strike No Fear");
		  params.putString("caption", "Get it on Google Play");
		  params.putString("description", "Come and destroy enemies and fighters in a great air strike game!");
		  params.putString("picture", "http://games.example/airstrikenofearinvite.png");
		  params.putString("link", "http://games.example/airstrikenofearurl.php");
		  params.putString("message", "");
		  request.setParameters(params);
		  request.executeAsync();
	  }
  }

  /**
   * Icon 3 gets the new-score wording and the others get the win wording. Icons 2, 3 and 4 each
   * set their own description and picture. Without a user or permission, POST_PHOTO is queued
   * again so a later token update posts it, and the user is warned when offline.
   */
  private void post_level_finished() 
  {
	  if(user != null && hasPublishPermission())
	  {
		  // The user's first name is used in the toast and in both the name and caption fields.
		  caption = user.getFirstName();
		  if (icon != 3)
		  make_taost(caption + ", please wait to post win");
		  else
		  make_taost(caption + ", please wait to post new score");
		  
		  Request request = Request.newStatusUpdateRequest(Session.getActiveSession(), "", new Request.Callback() {

			  @Override
			  public void onCompleted(Response response) {
				  showPublishResult(response.getError());
			  }
			  
		  });
		  Bundle params = request.getParameters();
		  params.putString("name", "Congratulations " + caption);
		  params.putString("caption", "Get it on Google Play and have fun as your friend " + caption);
		  switch (icon) 
		  {
		  	case 2 :
  		        params.putString("description","You just finished level " + level + " in Air Strike No Fear game.");
 	            params.putString("picture", "http://games.example/airstrikenofearlevel.png");
				break;
		  	case 3 :
  		      	params.putString("description","You have a new score: " + score + " in B level, in Air Strike No Fear game.");
  		      	params.putString("picture", "http://games.example/airstrikenofearscore.png");
  		      	break;
		  	case 4:
  		      	params.putString("description","You just finished the big Battle level with score: " + score + ", in Air Strike No Fear game.");
  		      	params.putString("picture", "http://games.example/airstrikenofearbattle.png");
  		      	break;
		  }
		  params.putString("link", "http://games.example/airstrikenofearurl.php");
		  params.putString("message", "");
		  request.setParameters(params);
		  request.executeAsync();
	  }
	  else
	  {
		  pendingAction = PendingAction.POST_PHOTO;
		  if (!isNetworkAvailable())
			  make_taost("FaceBook Publblisher Can not Post to Facebook Wall. Please check Internet Connection");
	  }
  }
  
  private void make_taost(String msg) 
  {
	  	// Uses the application context with a short duration, so it can be called from the SDK
	  	// callbacks too.
	  	Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
  }
	
  private void logout() 
  {
	  Session session = Session.getActiveSession();
			
	  // A missing, closed or never-opened session only gets a toast. Otherwise the user and the
	  // stored token are cleared. Either way the game is told it is logged out.
	  if (session == null ||
		  session.getState() == SessionState.CLOSED ||
		  session.getState() == SessionState.CREATED) 
	  {
		  make_taost("Already Logged out");
	  }
	  else 
	  {
	      user = null;
	      session.closeAndClearTokenInformation();
	      make_taost("Logged out Successfully");
	  }   
	  game.setLoggedin(false);

  }
  private void try_to_login()
  {
		// Asks for /me with the current active session without showing a login screen. The game is
		// marked logged in only when a user comes back, and a null user leaves its state
		// unchanged.
		Request request = new Request(Session.getActiveSession(), "me", null, null, new Request.Callback() 
		{
		    @Override
		    public void onCompleted(Response response) 
		    {
		    	user = response.getGraphObjectAs(GraphUser.class);
		    	if (user != null)
		    		game.setLoggedin(true);
		    }                  
		});
		request.executeAsync();
  }
}
