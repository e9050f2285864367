/*
 * Runs the main screen of a gesture-driven music player. On create it asks for storage and audio
 * permissions and starts loading the saved queue in the background. It then inflates a left- or
 * right-handed layout chosen by a preference and wires tab buttons and drawer items that swap
 * fragments into one container through showFragment. Static fields hold the live instance and the
 * player, library and gesture fragments so static refresh methods can reach them. Cast support
 * flows from the media router callback (registered in onStart/onResume, removed in onStop) to
 * launchCastReceiver, onHelperEvent and teardown. The playing queue is saved to preferences as
 * JSON on the exiting back press and in onDestroy.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.cast.CastDevice;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Fragments.AlbumFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.AllSongsFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.ArtistFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.FoldersFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.FragmentDrawer;
import com.elrivel.musicplayers.gestureplayer.Fragments.GenreFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.GestureFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.ItemSelectCallback;
import com.elrivel.musicplayers.gestureplayer.Fragments.PlayerFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.PlaylistFragment;
import com.elrivel.musicplayers.gestureplayer.Fragments.QueueDrawer;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.dialogs.GestureTutorDialog;
import com.elrivel.musicplayers.gestureplayer.dialogs.SleepTimerDialog;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements ItemSelectCallback
{
    public static com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;
    /**
     * Set in onCreate and returned by getInstance; it stays null until the first onCreate has run.
     */
    public static MainActivity instance;
    /**
     * Replaced with a new PlayerFragment on every onCreate; onResume and refreshFragments reach it
     * through this static field.
     */
    static PlayerFragment playerFragment = null;
    static PlaylistFragment libraryFragment = null;
    static GestureFragment controllerFragment = null;
    /**
     * Read from the "noti" preferences key "status" (default 0). onResume forces it to 11 when
     * shuffle is on. The value 6 makes the queue save write PlaybackState.folderQueue under
     * "folders" instead of PlaybackState.queue under "queue".
     */
    static int notificationStatus = 0;
    RelativeLayout tutorialLayout;
    RelativeLayout tutorialLayout2;
    RelativeLayout queueLayout;
    RelativeLayout gesturesLayout;
    DrawerLayout drawerLayout;
    QueueDrawer rightDrawer;
    ImageButton playButton;
    LinearLayout adjustLayout;
    public com.google.android.gms.common.api.GoogleApiClient apiClient;
    com.google.android.gms.cast.RemoteMediaPlayer remoteMediaPlayer;
    public CastDevice castDevice;
    /**
     * Set true by launchCastReceiver before connecting and cleared by teardown, which stops the
     * cast session only while it is true.
     */
    public boolean applicationStarted;
    public boolean reconnectPending;
    public String sessionId;
    public com.google.android.gms.cast.Cast.Listener castListener;
    public CastConnectionCallbacks connectionCallbacks;
    public CastConnectionFailedListener connectionFailedListener;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    ImageView imageView7;
    ImageView imageView8;
    ImageView imageView11;
    /**
     * Passed to requestPermissions in onCreate together with requiredPermissions.
     */
    int permissionRequestCode = 1;
    String[] requiredPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    AllSongsFragment allSongsFragment = null;
    AlbumFragment albumFragment = null;
    ArtistFragment artistFragment = null;
    String logTag = "MainLog";
    /**
     * Preferences file whose boolean "status" decides what a back press does: double-press exit
     * when true, rating dialog when false or missing.
     */
    String prefsName = "stt";
    private RelativeLayout nowPlayingLayout;
    private RelativeLayout songsLayout;
    private RelativeLayout gestureMagicLayout;
    private RelativeLayout hintLayout;
    private RelativeLayout albumLayout;
    private RelativeLayout artistLayout;
    private RelativeLayout playlistLayout;
    private RelativeLayout equalizerLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout searchLayout;
    private RelativeLayout hamburgerLayout;
    private GenreFragment genreFragment = null;
    private RelativeLayout swapLayout;
    private FoldersFragment foldersFragment = null;
    private CoordinatorLayout coordinatorLayout;
    private IntentFilter updateFilter;
    private IntentFilter positionFilter;
    private FragmentDrawer leftDrawer;
    private AdView adView;
    private Toolbar toolbar;
    private View rightLayoutView;
    private View leftLayoutView;
    private String currentSongTitle = "";
    private String currentArtist = "";
    private String currentAlbum = "";
    private String currentPath = "";
    private android.support.v7.media.MediaRouter mediaRouter;
    private CastEnabledActivity receiverManager;
    private PlaylistEnabledActivity sessionManager;
    public android.support.v7.media.MediaRouteSelector routeSelector;
    public android.support.v7.media.MediaRouter.Callback routerCallback;
    
    /**
     * Set by the first back press; a second press while it is still true saves the queue and
     * finishes the activity.
     */
    boolean backPressedOnce = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which matches the first entry of requiredPermissions.
        // An empty array, as when the request is cancelled, is treated the same as a denial.
        if (grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.alert)
                    .setTitle(getString(R.string.permision_required))
                    .setMessage(getString(R.string.read_write))
                    .setNegativeButton(getString(R.string.deny),
                            new ExitDialogClickListener(this)).setPositiveButton(getString(R.string.grant_permiison), new PermissionDialogClickListener(this)).create();
            // The show listener is attached before show() so it fires for this showing of the
            // dialog.
            alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog));
            alertDialog.show();
        }
    }

    @Override
    public void onStart() {
       // The receivers stay registered from onCreate to onDestroy, so the album and playlist
       // screens reach them while this screen is stopped.
        // The route callback receives cast route events only while it is registered between
        // onStart and onStop.
        this.mediaRouter.addCallback(this.routeSelector, this.routerCallback, android.support.v7.media.MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        
        super.onStart();
    }

    @Override
    protected void onResume() {
        // MediaRouter merges a repeated addCallback for the same callback into its existing
        // registration, so registering again after onStart does not add a duplicate.
        this.mediaRouter.addCallback(this.routeSelector, this.routerCallback, android.support.v7.media.MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        
        super.onResume();
        // Reread on every resume so the player reflects a status saved while this screen was in
        // the background.
        notificationStatus = getSharedPreferences("noti", Context.MODE_PRIVATE).getInt("status", 0);
        SharedPreferences shuffleStatus = getSharedPreferences("shuffle", Context.MODE_PRIVATE);
        // Shuffle overrides the stored value: a stored status of 6 with shuffle on becomes 11
        // before it reaches the player.
        if (shuffleStatus.getBoolean("shuffle", false)) {
            notificationStatus = 11;
        }
        // Any exception from updateSongInfo is printed and not rethrown, so a failed refresh does
        // not stop the resume.
        try {
            if (playerFragment != null) {
                playerFragment.updateSongInfo(notificationStatus);
            }
            } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // The callback is removed here only when the activity is finishing; otherwise onStop
        // removes it.
        if (this.isFinishing()) {
            this.mediaRouter.removeCallback(this.routerCallback);
        }
        
        super.onPause();
    }


    @Override
    protected void onStop() {
        this.mediaRouter.removeCallback(this.routerCallback);
               super.onStop();
    }

    /**
     * Reloads gestures in the controller fragment if it exists, then in the player fragment. All
     * exceptions are swallowed, so if the first call throws, the second is skipped.
     */
    public static void refreshFragments() {
        try {
            if (controllerFragment != null) {
                controllerFragment.loadGestures();
            }
            playerFragment.loadGestures();
        } catch (Exception ignored) {
        }
    }

    public static void refreshLibrary() {
        libraryFragment.reloadPlaylists();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The selected id is read and not used; all handling is left to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 starts the showcase, 1400 ms later on the main looper; other codes
        // and the result code are not examined.
        if (requestCode == 1) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ShowcaseStartRunnable(this), 1400L);
        }
    }

    public void onBackPressed()
    {
        // Back presses do nothing while the "first" preference is still true, its default. A back
        // press during the first-run tour neither exits nor shows a dialog.
        if (!getSharedPreferences("first", Context.MODE_PRIVATE).getBoolean("first", true))
        {
            SharedPreferences value = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);

            // With "status" unset or false, every back press shows the rating dialog instead of
            // the double-press exit.
            if (value.getBoolean("status", false))
            {
                if (this.backPressedOnce) {
                    // Second press: save the playing queue before leaving
                    try {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        new SecondaryStringListTypeToken(this).getType();
                        // Reread from preferences here, so the shuffle override from onResume does
                        // not apply. With a stored 6 and shuffle on, the folder queue is saved.
                        notificationStatus = getSharedPreferences("noti", Context.MODE_PRIVATE).getInt("status", 0);
                        SharedPreferences.Editor prefsEditor = getSharedPreferences("playing_queue", Context.MODE_PRIVATE).edit();
                        if (notificationStatus == 6) {
                            String foldersJson = gson.toJson(PlaybackState.folderQueue, ArrayList.class);
                            prefsEditor.putString("folders", foldersJson);
                        }
                        else {
                            String queueJson = gson.toJson(PlaybackState.queue, ArrayList.class);
                            prefsEditor.putString("queue", queueJson);
                        }
                        // commit() writes synchronously, so the queue is on disk before the
                        // activity finishes.
                        prefsEditor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onBackPressed();
                    finish();
                    return;
                }
                // First press: arm the flag and prompt; the runnable is posted 2000 ms later on
                // this thread's looper.
                this.backPressedOnce = true;
                Snackbar.make(this.coordinatorLayout, R.string.press_back_again_to_exit, Snackbar.LENGTH_LONG).show();
                new Handler().postDelayed(new ClearAnimatingFlagRunnable(this), 2000L);
            }
            else
            {
                new RatingDialog(this, this).show();
            }
        }
    }
    
    /**
     * Shows the play icon while PlaybackState.paused is true and the pause icon otherwise;
     * playButton must already be found.
     */
    public void updatePlayButton() {
        if (PlaybackState.paused) {
            this.playButton.setImageDrawable(this.getResources().getDrawable(R.drawable.play_primary));
        }
        else {
            this.playButton.setImageDrawable(this.getResources().getDrawable(R.drawable.pause_primary));
        }
    }
    
    /**
     * Both receivers are created at field initialization, before onCreate, so they exist when
     * onCreate registers them.
     */
    BroadcastReceiver updateReceiver = new UpdateBroadcastReceiver(this);

    BroadcastReceiver positionReceiver = new PositionBroadcastReceiver(this);
    
    /**
     * Builds a music-track MediaInfo whose content id is the song's path, with a fixed audio/mpeg
     * type and buffered streaming. The third argument of load starts playback at once. Callers
     * need remoteMediaPlayer and apiClient already set.
     */
    public void onHelperEvent(Song song) {
        // The song SongService sends while casting is loaded into the receiver, which plays it.
        com.google.android.gms.cast.MediaMetadata metadata = new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, song.getTitle());
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_ARTIST, song.getArtist());
        com.google.android.gms.cast.MediaInfo mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(song.getPath())
                .setContentType("audio/mpeg")
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(metadata)
                .build();
        this.remoteMediaPlayer.load(this.apiClient, mediaInfo, true);
    }
    
    /**
     * Returns quietly when there is no cast client or player. Otherwise it asks the receiver for
     * its status and passes the result, with the requested paused state, to CastResultCallback.
     */
    public void updateCastStatus(boolean paused, boolean repeat) {
        if (this.apiClient == null || this.remoteMediaPlayer == null) {
            return;
        }

        this.remoteMediaPlayer.requestStatus(this.apiClient)
                .setResultCallback(new CastResultCallback(this, paused));
    }
    
    /**
     * Creates the cast listener and both connection listeners, builds a Google API client for the
     * Cast API on castDevice, and connects it. applicationStarted is set before connecting, so a
     * later teardown stops the session even if the connection never completes. Exceptions are
     * logged, not rethrown.
     */
    public void launchCastReceiver() {
        this.applicationStarted = true;
        try {
            this.castListener = new CastApplicationListener(this);
            this.connectionCallbacks = new CastConnectionCallbacks(this);
            this.connectionFailedListener = new CastConnectionFailedListener(this);
            com.google.android.gms.cast.Cast.CastOptions.Builder apiOptionsBuilder = com.google.android.gms.cast.Cast.CastOptions.builder(this.castDevice, this.castListener);
            // Both listeners are attached to the builder before the client is created, so they are
            // in place when apiClient.connect() runs.
            this.apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addApi(com.google.android.gms.cast.Cast.API, apiOptionsBuilder.build())
                    .addConnectionCallbacks(this.connectionCallbacks)
                    .addOnConnectionFailedListener(this.connectionFailedListener)
                    .build();
            this.apiClient.connect();
        }
        catch (Exception ex) {
            Log.e(this.logTag, "Failed launchReceiver", ex);
        }
    }
    
    /**
     * Stops the cast application and its player channel, disconnects, and resets every cast field
     * so a new launchCastReceiver starts fresh. When no application was started, the client
     * reference is dropped without stopping or disconnecting. castDevice, reconnectPending and
     * sessionId are cleared in every case.
     */
    final void teardown() {
        Log.d(this.logTag, "teardown");
        if (this.apiClient != null) {
            if (this.applicationStarted) {
                // The session and the player's channel are released only while the client is connected.
                // An IOException is logged and disconnect() still runs.
                if (this.apiClient.isConnected()) {
                    try {
                        com.google.android.gms.cast.Cast.CastApi.stopApplication(this.apiClient, this.sessionId);
                        if (this.remoteMediaPlayer != null) {
                            com.google.android.gms.cast.Cast.CastApi.removeMessageReceivedCallbacks(this.apiClient, this.remoteMediaPlayer.getNamespace());
                            this.remoteMediaPlayer = null;
                        }
                    } catch (IOException e) {
                        Log.e(this.logTag, "Exception while removing channel", e);
                    }
                    this.apiClient.disconnect();
                }
                // Cleared even when the client was not connected, so PlaybackState stops reporting
                // casting whichever branch ran.
                this.applicationStarted = false;
                PlaybackState.isCasting = false;
            }
            this.apiClient = null;
        }
        this.castDevice = null;
        this.reconnectPending = false;
        this.sessionId = null;
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // Runtime permissions exist from API 23 on; older versions grant them at install, so the
        // request is skipped there.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this, requiredPermissions,
                    permissionRequestCode);
        }
        super.onCreate(savedInstanceState);

        MainActivity.firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        // The queue loads on a background task while the layout is built.
        new LoadQueueTask(this).execute(new Void[0]);
        SharedPreferences swap = getSharedPreferences("SWAP", Context.MODE_PRIVATE);
        // The "side" value in the SWAP preferences, default "left", picks the layout. Both layouts
        // are searched with the same ids afterward.
        if (swap.getString("side", "left").equals("left"))
        {
            this.leftLayoutView = this.getLayoutInflater().inflate(R.layout.activity_main, null);
            this.setContentView(this.leftLayoutView);
        }
        else
        {
            this.rightLayoutView = this.getLayoutInflater().inflate(R.layout.activity_main_right, null);
            this.setContentView(this.rightLayoutView);
        }
        
        // The gesture tutorial dialog is shown on each create until the "show" preference becomes
        // true.
        if (!getSharedPreferences("SHOW", Context.MODE_PRIVATE).getBoolean("show", false)) {
            new GestureTutorDialog(this).show();
        }

        ImageLoader.getInstance().init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.adjustLayout = (LinearLayout) findViewById(R.id.adjust);

        this.adView = (AdView) findViewById(R.id.adView);

        this.imageView1 = (ImageView) findViewById(R.id.v1);
        this.imageView2 = (ImageView) findViewById(R.id.v2);
        this.imageView3 = (ImageView) findViewById(R.id.v3);
        this.imageView4 = (ImageView) findViewById(R.id.v4);
        this.imageView5 = (ImageView) findViewById(R.id.v5);
        this.imageView7 = (ImageView) findViewById(R.id.v7);
        this.imageView8 = (ImageView) findViewById(R.id.v8);
        this.imageView11 = (ImageView) findViewById(R.id.v11);

        this.playButton = (ImageButton) findViewById(R.id.fab);
        this.hamburgerLayout = (RelativeLayout) findViewById(R.id.hamburger);
        this.nowPlayingLayout = (RelativeLayout) findViewById(R.id.now_playing);
        this.songsLayout = (RelativeLayout) findViewById(R.id.songs);
        this.albumLayout = (RelativeLayout) findViewById(R.id.album);
        this.artistLayout = (RelativeLayout) findViewById(R.id.artist);
        this.playlistLayout = (RelativeLayout) findViewById(R.id.playlist);
        this.equalizerLayout = (RelativeLayout) findViewById(R.id.equalizer);
        this.settingLayout = (RelativeLayout) findViewById(R.id.setting);
        this.gestureMagicLayout = (RelativeLayout) findViewById(R.id.gesture_magic);
        this.searchLayout = (RelativeLayout) findViewById(R.id.search);
        this.queueLayout = (RelativeLayout) findViewById(R.id.queue);
        this.swapLayout = (RelativeLayout) findViewById(R.id.swap);
        this.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        this.tutorialLayout = (RelativeLayout) findViewById(R.id.tutorial);
        this.tutorialLayout2 = (RelativeLayout) findViewById(R.id.tutorial2);
        this.gesturesLayout = (RelativeLayout) findViewById(R.id.gestures);

        // The update and position intents arrive through two filters and go to their own
        // receivers, which stay registered until onDestroy.
        this.updateFilter = new IntentFilter();
        this.updateFilter.addAction(" com.elrivel.musicplayers.gestureplayer.UPDATE");
        this.positionFilter = new IntentFilter();
        this.positionFilter.addAction("com.elrivel.musicplayers.gestureplayer.UPDATE_POSITION");

        this.registerReceiver(this.updateReceiver, this.updateFilter);
        this.registerReceiver(this.positionReceiver, this.positionFilter);

        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);

        instance = this;
        this.mediaRouter = android.support.v7.media.MediaRouter.getInstance(getApplicationContext());
        // Limits the routes MediaRouter reports to cast devices that support the receiver app id
        // from resources; the callback added in onStart and onResume uses this selector.
        this.routeSelector = new android.support.v7.media.MediaRouteSelector.Builder()
                .addControlCategory(com.google.android.gms.cast.CastMediaControlIntent.categoryForCast(this.getString(R.string.cast_app_id))).build();
        this.routerCallback = new MediaRouterCallback(this);
        
        try {
            // Shows or hides the hint according to PlaybackState.hintHidden; any exception here is
            // ignored and creation goes on.
            if (!PlaybackState.hintHidden)
            {
                this.hintLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                this.hintLayout.setVisibility(View.GONE);
            }
            } 
        catch (Exception ex)
        {
        }
        
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The loaded flag is reset before each request so it reflects only this ad load.
        PlaybackState.adLoaded = false;
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdLoadedListener(this));
        
        // Runs after playButton is found so the icon matches the current paused state.
        this.updatePlayButton();
        SharedPreferences firstRunPrefs = this.getSharedPreferences("first", Context.MODE_PRIVATE);
        
        // On first run the guided tour starts 1400 ms later, given the scroll view so it can move
        // through the tab list.
        if (firstRunPrefs.getBoolean("first", true))
        {
            new Handler(Looper.getMainLooper()).postDelayed(new ShowcaseTourRunnable(this, scrollView), 1400L);
        }

        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.leftDrawer = (FragmentDrawer)this.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        this.rightDrawer = (QueueDrawer)this.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer_right);

        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // Transparent shadows and scrim with zero elevation keep the content visible, undimmed,
        // while either drawer is open.
        this.drawerLayout.setDrawerShadow(android.R.color.transparent, Gravity.START);
        this.drawerLayout.setDrawerShadow(android.R.color.transparent, Gravity.END);
        this.drawerLayout.setDrawerElevation(0.0f);
        this.drawerLayout.setScrimColor(this.getResources().getColor(android.R.color.transparent));
        this.leftDrawer.setUp((DrawerLayout) this.findViewById(R.id.drawer_layout), R.id.fragment_navigation_drawer);
        // Drawer item taps come back to onItemSelected.
        this.leftDrawer.setListener(this);
        this.rightDrawer.setUpDrawer(R.id.fragment_navigation_drawer_right, R.id.fragment_navigation_drawer, (DrawerLayout) this.findViewById(R.id.drawer_layout), this.toolbar);
        this.toolbar.setTitle("");
    
        try {
            this.hamburgerLayout.setVisibility(View.GONE);
            }
        catch (Exception ex) {
        }
        // The floating play button starts hidden and the player fragment fills the container.
        this.playButton.setVisibility(View.GONE);
        playerFragment = new PlayerFragment();
        this.showFragment(playerFragment);
        this.playButton.setOnClickListener(new PlayPauseClickListener(this));
        this.gestureMagicLayout.setOnClickListener(new ShowcaseStartClickListener(this));
        this.swapLayout.setOnClickListener(new SwapSidesClickListener(this));
        this.nowPlayingLayout.setOnClickListener(new ShowMainTabClickListener(this));
        this.gesturesLayout.setOnClickListener(new ShowGesturesTabClickListener(this));
        this.songsLayout.setOnClickListener(new ShowPlaylistTabClickListener(this));
        this.albumLayout.setOnClickListener(new ShowAlbumTabClickListener(this));
        this.artistLayout.setOnClickListener(new ShowArtistTabClickListener(this));
        this.playlistLayout.setOnClickListener(new ShowPlaylistFragmentClickListener(this));
        this.equalizerLayout.setOnClickListener(new EqualizerClickListener(this));
        this.searchLayout.setOnClickListener(new SearchClickListener(this));
        this.queueLayout.setOnClickListener(new OpenDrawerClickListener(this));
    }

    /**
     * Swaps the given fragment into the single container. commit() runs the change later on the
     * main thread, and calling it after the state is saved throws IllegalStateException.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        
        fragmentTransaction.replace(R.id.fragment, fragment);
        fragmentTransaction.commit();
    }

    public static MainActivity getInstance() {
        return instance;
    }
    
    /**
     * Handles the left drawer items by position 0 to 8; any other position does nothing.
     */
    @Override
    public void onItemSelected(View view, int position) {
        switch (position) {
            case 0:
                Intent settingsIntent = new Intent(this, EqualizerActivity.class);
                this.startActivity(settingsIntent);
                break;
            case 1:
                // Hides the eight indicator images, then creates the folders fragment only once
                // and reuses it on later selections.
                this.imageView1.setVisibility(View.GONE);
                this.imageView2.setVisibility(View.GONE);
                this.imageView3.setVisibility(View.GONE);
                this.imageView4.setVisibility(View.GONE);
                this.imageView5.setVisibility(View.GONE);
                this.imageView7.setVisibility(View.GONE);
                this.imageView8.setVisibility(View.GONE);
                this.imageView11.setVisibility(View.GONE);
                if (this.foldersFragment == null) {
                    this.foldersFragment = new FoldersFragment();
                }
                this.showFragment(this.foldersFragment);
                break;
            case 2:
                // Same pattern as position 1, for the genre fragment.
                this.imageView1.setVisibility(View.GONE);
                this.imageView2.setVisibility(View.GONE);
                this.imageView3.setVisibility(View.GONE);
                this.imageView4.setVisibility(View.GONE);
                this.imageView5.setVisibility(View.GONE);
                this.imageView7.setVisibility(View.GONE);
                this.imageView8.setVisibility(View.GONE);
                this.imageView11.setVisibility(View.GONE);
                if (this.genreFragment == null) {
                    this.genreFragment = new GenreFragment();
                }
                this.showFragment(this.genreFragment);
                break;
            case 3:
                Intent gaIntent = new Intent(this, GestureAddActivity.class);
                this.startActivity(gaIntent);
                break;
            case 4:
                new SleepTimerDialog(this).show();
                break;
            case 5:
                // Opens an email compose screen through a chooser with a fixed subject; position 8
                // does the same with a translation subject.
                Intent feedbackEmailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@mail.example"));
                feedbackEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "About : Gesture Player");
                this.startActivity(Intent.createChooser(feedbackEmailIntent, "Send Email"));
                break;
            case 6:
                // Thanks the user, then opens the app's store page.
                Toast.makeText(this, R.string.thank_you, Toast.LENGTH_LONG).show();
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elrivel.musicplayers.gestureplayer")));
                break;
            case 7:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the localized sentence followed directly by the store link.
                String shareBody = this.getString(R.string.awesome_music_player) + "https://play.google.com/store/apps/details?id=com.elrivel.musicplayers.gestureplayer&hl=en";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                this.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case 8:
                Intent translationEmailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@mail.example"));
                translationEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "About : Translating Gesture Player");
                this.startActivity(Intent.createChooser(translationEmailIntent, "Send Email"));
                break;
        }
    }
    
    /**
     * Releases the cast and session managers and saves the queue. Any exception in the release
     * step is ignored, and if the first release throws, the second is skipped.
     */
    public void onDestroy() {
        super.onDestroy();
        try {
            this.receiverManager.release();
            this.sessionManager.release();
        }
        catch (Exception ex) {
        }
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            new MainStringListTypeToken(this).getType();
            SharedPreferences.Editor prefsEditor = this.getSharedPreferences("playing_queue", Context.MODE_PRIVATE).edit();
            // Uses the value held in memory, not reread. After onResume forced 11 because shuffle
            // was on, the plain queue is saved under "queue" even if the stored status is 6.
            if (MainActivity.notificationStatus == 6) {
                String json = gson.toJson(PlaybackState.folderQueue, ArrayList.class);
                prefsEditor.putString("folders", json);
            }
            else {
                String queueJson = gson.toJson(PlaybackState.queue, ArrayList.class);
                prefsEditor.putString("queue", queueJson);
            }
            prefsEditor.commit();
            // Unregistering comes last in the same try block, after the commit.
            this.unregisterReceiver(this.updateReceiver);
            this.unregisterReceiver(this.positionReceiver);
        } catch (Exception ex) {
            Log.d("FUCKED", "MATE");
        }
    }
}
