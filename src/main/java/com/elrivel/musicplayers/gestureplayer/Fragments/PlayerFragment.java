/*
 * Shows the song that PlaybackState and the "noti" preferences point at, keeps the play, repeat
 * and seek controls in step, and turns a drawn gesture into playback of a saved album, artist,
 * genre or playlist. onCreateView binds the views and fills an in-memory gesture library from the
 * saved entries. It then picks a playback status from the preferences and lets updateSongInfo
 * choose the matching song list from the static PlaybackState. A finished stroke is checked one
 * second later by GestureRecognizer, and playGestureEntry rewrites PlaybackState and the "noti"
 * and "shuffle" preferences, then starts SongService. Because of the static context and views,
 * updateSongInfo and refreshPlayState work only after onCreateView has run.
 */
package com.elrivel.musicplayers.gestureplayer.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrivel.musicplayers.gestureplayer.Activities.MainActivity;
import com.elrivel.musicplayers.gestureplayer.Helper.GestureEntry;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.Helper.Song;
import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Library.CircularImageView;
import com.elrivel.musicplayers.gestureplayer.Library.CircularVis;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrivel.musicplayers.gestureplayer.Library.VerticalViewPager;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;
import com.elrivel.musicplayers.gestureplayer.adapter.TwoPageAdapter;
import com.elrivel.musicplayers.gestureplayer.database.FavoriteLoader;
import com.elrivel.musicplayers.gestureplayer.database.GestureItemLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Now-playing screen: shows the current song from PlaybackState, drives the seek bar and visualizer,
 * and starts playback of a saved album, artist, genre or playlist when its drawn gesture is
 * recognised.
 */
public class PlayerFragment extends Fragment implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener {

    /**
     * Set by updateSongInfo from the list that matches the playback status, and left at its old
     * value if that call fails partway.
     */
    public Song currentSong;
    /**
     * Makes sure the visualizer is given the MediaPlayer, and the "bool" preference is written, at
     * most once per fragment instance.
     */
    private boolean playerBound=false;
    private TextView songName,artistName,albumName,composerName;
    SeekBar seekBar;
    private ImageButton previousButton,nextButton,shuffleButton;
    ImageButton repeatButton,playPauseButton;
    private RelativeLayout editLayout,goToPlaylistLayout,goToArtistLayout,goToAlbumLayout,openEqualizerLayout;
    Handler handler=new Handler();
    TextView currentTime,fullTime;
    /**
     * Static so that the static stopVisualizer can reach it, which means the view from the most
     * recent onCreateView is the one released.
     */
    static CircularVis visualizer;
    CircularImageView albumArt;
    Bitmap albumArtBitmap;
    /**
     * Posted for the first time one second after the view is created, and only when the seek bar
     * was found.
     */
    public Runnable updateRunnable=new ProgressUpdater(this);

    private VerticalViewPager viewPager;
    private ShimmerFrameLayout shimmerLayout;
    private GestureOverlayView gestureOverlay;
    /**
     * Kept in step with gestureLibrary: the same loader pass fills both, one entry for each saved
     * item.
     */
    List<GestureEntry> gestures = new ArrayList<>();
    /**
     * Chooses the list that updateSongInfo reads: 0 all songs, 1 album, 2 artist, 4 genre, 5
     * playlist, 6 folder paths, 7 favorites, 8 a single path, and 11 the shuffled queue.
     */
    int playbackStatus;
    /**
     * Static and set in onCreateView, and refreshPlayState casts it to MainActivity, so the
     * fragment expects to be hosted by that activity.
     */
    static Context appContext;
    GestureLibrary gestureLibrary;

    /**
     * Taken from SongService only when the service is already running, so it keeps its earlier
     * value, or null, otherwise.
     */
    static MediaPlayer mp;

    /**
     * Clears the gestures list and the library, then loads every saved item into both again.
     */
    public void loadGestures() {
        // Both the list and the library are rebuilt from scratch, so entries deleted from storage
        // disappear and loaded ones are not doubled.
        gestures.clear();
        gestureLibrary = new InMemoryGestureLibrary(this);
        Gson gson = new Gson();
        GestureItemLoader gestureItemLoader = new GestureItemLoader(appContext);
        for (GestureEntry gestureItem : gestureItemLoader.getAll()) {
            gestures.add(gestureItem);
            // Each stored gesture is kept as JSON and turned back into a Gesture by Gson, then
            // filed under its gesture name, which is the key recognition returns.
            gestureLibrary.addGesture(gestureItem.getGestureName(),gson.fromJson(gestureItem.getGestureJson(), Gesture.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.now_playing_1,container,false);
        // The "noti" preferences hold the session: "status" is the playback mode, "sno" the
        // position in its list, and further keys such as "name" and "seek".
        final SharedPreferences playbackPrefs=getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE);

        visualizer=(CircularVis)view.findViewById(R.id.visualizer);

        songName=(TextView)view.findViewById(R.id.song_name);
        artistName=(TextView)view.findViewById(R.id.artist);
        albumName=(TextView)view.findViewById(R.id.album);
        composerName=(TextView)view.findViewById(R.id.composer);

        currentTime=(TextView)view.findViewById(R.id.current);
        fullTime=(TextView)view.findViewById(R.id.full);

        nextButton=(ImageButton)view.findViewById(R.id.btnnext);
        previousButton=(ImageButton)view.findViewById(R.id.btnPrevious);
        playPauseButton=(ImageButton)view.findViewById(R.id.playpause);
        shuffleButton=(ImageButton)view.findViewById(R.id.shuffle);
        repeatButton=(ImageButton)view.findViewById(R.id.repeat);
        seekBar=(SeekBar)view.findViewById(R.id.brightbar2);

        albumArt=(CircularImageView)view.findViewById(R.id.album_art);

        editLayout=(RelativeLayout)view.findViewById(R.id.edit);
        goToAlbumLayout=(RelativeLayout)view.findViewById(R.id.go_to_album);
        goToArtistLayout=(RelativeLayout)view.findViewById(R.id.go_to_artist);
        openEqualizerLayout=(RelativeLayout)view.findViewById(R.id.open_equalizer);
        goToPlaylistLayout=(RelativeLayout)view.findViewById(R.id.go_to_playlist);
        viewPager = (VerticalViewPager) view.findViewById(R.id.viewpager);
        shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer);

        gestureOverlay = (GestureOverlayView) view.findViewById(R.id.gestures);

        // Must be set before the gesture loading and updateSongInfo below, since both read this
        // context.
        appContext=getActivity();

        // Only the stroke listener is registered, so recognition runs from onGestureEnded, not
        // onGesturePerformed.
        gestureOverlay.addOnGestureListener(this);

        // Builds the library the same way loadGestures does, except that the gestures list is not
        // cleared first.
        gestureLibrary = new InMemoryGestureLibrary(this);

        Gson gson = new Gson();
        GestureItemLoader gestureItemLoader = new GestureItemLoader(getActivity());
        for (GestureEntry gestureItem : gestureItemLoader.getAll()) {
            gestures.add(gestureItem);
            gestureLibrary.addGesture(gestureItem.getGestureName(), gson.fromJson(gestureItem.getGestureJson(), Gesture.class));
        }

        shimmerLayout.startShimmerAnimation();


        final TwoPageAdapter adapter = new TwoPageAdapter();
        viewPager.setAdapter(adapter);

        songName.setSelected(true);
        visualizer.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        // The stored value "on" gives repeat_on and "one" gives repeat_one, and anything else,
        // including a missing key that defaults to "off", gives repeat_off.
        SharedPreferences repeatPrefs=getActivity().getSharedPreferences("repeat", Context.MODE_PRIVATE);
        if(repeatPrefs.getString("repeat","off").equals("on")){
            repeatButton.setImageDrawable(getResources().getDrawable(R.drawable.repeat_on));
        }else if(repeatPrefs.getString("repeat","off").equals("one")){
            repeatButton.setImageDrawable(getResources().getDrawable(R.drawable.repeat_one));
        }else{
            repeatButton.setImageDrawable(getResources().getDrawable(R.drawable.repeat_off));
        }


        if(seekBar!=null) {

            // The first progress refresh comes after 1000 ms, and how often it repeats depends on
            // ProgressUpdater.
            handler.postDelayed(updateRunnable, 1000);


        }

        // The visualizer is tied to the service's MediaPlayer only if the service is already
        // running, and any failure is printed rather than allowed to stop the view from being
        // built.
        if(MusicLibrary.isServiceRunning(SongService.class.getName(),getActivity()))
        {
            mp=SongService.getMediaPlayer();
            try{
                getActivity().getSharedPreferences("bool", Context.MODE_PRIVATE);
                if(!playerBound){
                    SharedPreferences.Editor boolEditor=getActivity().getSharedPreferences("bool", Context.MODE_PRIVATE).edit();
                    boolEditor.putBoolean("bool",true);
                    boolEditor.commit();
                    playerBound=true;
                    visualizer.setPlayer(mp);
                }}
            catch (Exception e){
                e.printStackTrace();
            }

        }

        // The status defaults to 0 (all songs), and an enabled shuffle flag replaces any stored
        // status. For example, stored status 1 with shuffle on becomes 11, so the song comes from
        // shuffleQueue rather than albumSongs.
        playbackStatus=playbackPrefs.getInt("status",0);
        SharedPreferences sp=getActivity().getSharedPreferences("shuffle",Context.MODE_PRIVATE);
        if(sp.getBoolean("shuffle",false)){
            playbackStatus=11;
        }
        // The song info and play icon are drawn before the listeners are attached, so the first
        // state the user sees comes from the stored session.
        updateSongInfo(playbackStatus);
        refreshPlayState();
        seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        nextButton.setOnClickListener(new NextClickListener(this,playbackPrefs));
        previousButton.setOnClickListener(new PreviousClickListener(this,playbackPrefs));
        playPauseButton.setOnClickListener(new PlayClickListener(this));
        shuffleButton.setOnClickListener(new ShuffleClickListener(this,playbackPrefs));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        goToArtistLayout.setOnClickListener(new ArtistClickListener(this));
        goToAlbumLayout.setOnClickListener(new OpenAlbumClickListener(this));
        editLayout.setOnClickListener(new EditSongClickListener(this));
        goToPlaylistLayout.setOnClickListener(new NoOpClickListener(this));
        openEqualizerLayout.setOnClickListener(new EqualizerClickListener(this));
        return view;
    }


    /**
     * Every exception is swallowed, including the case where no view has been created yet and
     * visualizer is still null.
     */
    public static void stopVisualizer(){
        try{visualizer.release();}catch (Exception e){

        }

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The view is released only when it actually holds a visualizer, which happens once a
        // player was set.
        if(visualizer.getVisualizer()!=null){
            visualizer.release();}

    }

     /**
      * Re-reads the position from "sno" on every call, overwriting PlaybackState.position, then
      * indexes the list chosen by playbackStatus. Any failure, such as a position past the end of
      * the list, lands in the outer catch and leaves the earlier texts on screen. Statuses not
      * listed below, such as 3, keep the previous currentSong but still refresh the art and
      * colour.
      */
     public void updateSongInfo(final int playbackStatus)
    {try{

        final SharedPreferences savedPlaybackSession =appContext.getSharedPreferences("noti", Context.MODE_PRIVATE);
       PlaybackState.position = savedPlaybackSession.getInt("sno",0);


        if(playbackStatus==0)
        {
            // If allSongs is empty, the current queue is used, and only when that is empty too is
            // the whole library loaded.
            if (PlaybackState.allSongs.size() == 0) {
                if (PlaybackState.queue.size() != 0) {
                    PlaybackState.allSongs = PlaybackState.queue;
                } else {
                    PlaybackState.allSongs = MusicLibrary.getAllSongs(appContext);
                }
            }
            currentSong=PlaybackState.allSongs.get(PlaybackState.position);
            // The title line joins three fields, for example "Song - Artist - Album", while the
            // smaller fields show the album, the artist and the composer separately.
            songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());

            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
        }
        else
        if(playbackStatus==1)
        {if(PlaybackState.albumSongs.size()==0)
            { PlaybackState.albumSongs=PlaybackState.queue;
            }

            currentSong=PlaybackState.albumSongs.get(PlaybackState.position);
            songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());
            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
        }
        else
        if(playbackStatus==2)
        {if(PlaybackState.artistSongs.size()==0)
        { PlaybackState.artistSongs=PlaybackState.queue;
        }

            currentSong=PlaybackState.artistSongs.get(PlaybackState.position);
            songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());
            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
        }

        else
        if(playbackStatus==4)
        {
            Log.d("SHATA","THERI");
            if(PlaybackState.genreSongs.size()==0)
            { PlaybackState.genreSongs=PlaybackState.queue;
            }

            currentSong=PlaybackState.genreSongs.get(PlaybackState.position);

            songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());
            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
        }

        else
         if(playbackStatus==5)
         {if(PlaybackState.playlistSongs.size()==0)
           { PlaybackState.playlistSongs=PlaybackState.queue;
         }

          currentSong=PlaybackState.playlistSongs.get(PlaybackState.position);
           songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());
            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
         }
        else
        if(playbackStatus==6)
        {

            // Folder mode keeps file paths rather than Song objects, so the song at the current
            // position is looked up from its path on every call.
            if(PlaybackState.folderPaths.size()==0)
            {
                new StringListTypeToken(this).getType();
                appContext.getSharedPreferences("folder",Context.MODE_PRIVATE);
                new Gson();

                PlaybackState.folderPaths=PlaybackState.folderQueue;
            }
            currentSong=MusicLibrary.getSongFromPath(PlaybackState.folderPaths.get(PlaybackState.position),appContext);
            songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());
            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
        }
        else if(playbackStatus==7)
        {
            // Favorites are loaded only when the list is null. An empty but non-null list is not
            // reloaded, so indexing it throws and the outer catch takes over.
            if (PlaybackState.favoriteSongs == null) {
                PlaybackState.favoriteSongs = new FavoriteLoader(appContext).getFavorites();
                currentSong = PlaybackState.favoriteSongs.get(PlaybackState.position);
            }
            currentSong=PlaybackState.favoriteSongs.get(PlaybackState.position);

            songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());
            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
        }
        else if(playbackStatus==8)
        {

            // Status 8 plays one path saved under "path_intent", and the position is not used
            // here.
            PlaybackState.intentPath=savedPlaybackSession.getString("path_intent","");

            currentSong=MusicLibrary.getSongFromPath(PlaybackState.intentPath,appContext);

            songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());
            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
        }else if(playbackStatus==11)
        {
            // The shuffled order is built only when the queue is empty, using the seed stored in
            // preferences. The same seed and the same library order give the same permutation, so
            // a stored position points at the same song again.
            if(PlaybackState.shuffleQueue.size()==0)
            {
                SharedPreferences sp=appContext.getSharedPreferences("shuffle",Context.MODE_PRIVATE);
                long seed = sp.getLong("seed", 0);
                ArrayList<Song> shuffleList = MusicLibrary.getAllSongs(appContext);
                Collections.shuffle(shuffleList, new Random(seed));

                PlaybackState.shuffleQueue=shuffleList;
            }
            currentSong=PlaybackState.shuffleQueue.get(PlaybackState.position);
            songName.setText(currentSong.getTitle()+" - "+currentSong.getArtist()+" - "+currentSong.getAlbum());
            albumName.setText(currentSong.getAlbum());
            artistName.setText(currentSong.getArtist());
            composerName.setText(currentSong.getComposer());
        }
        // An empty composer shows " -- ". A null composer throws on equals, and the catch shows "
        // -- " as well.
        try {
            if(currentSong.getComposer().equals("") && currentSong.getComposer()!=null){
                composerName.setText(" -- ");
            }
        } catch (Exception e) {
            composerName.setText(" -- ");
        }
         // The play icon is synced first, and then the album art and the colours are loaded by
         // their own tasks.
         refreshPlayState();
         new AlbumArtTask(this).execute();
         new ColorExtractTask(this).execute();
    }catch (Exception e)
    {
        e.printStackTrace();
    }
    }

    /**
     * Asks MainActivity to update its own button, then shows play while paused and pause while
     * playing, so the icon shows the action a tap will take.
     */
    public void refreshPlayState(){
        ((MainActivity) appContext).updatePlayButton();
        if( PlaybackState.paused){
            playPauseButton.setImageDrawable(appContext.getResources().getDrawable(R.drawable.play));
        }else{
            playPauseButton.setImageDrawable(appContext.getResources().getDrawable(R.drawable.pause));
        }


    }

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        // A stroke on the art stays with the overlay, so the pager does not take it as a swipe.
        overlay.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGestureEnded(final GestureOverlayView overlay, MotionEvent event) {
        // Recognition is deferred by one second on a new Handler bound to the calling thread's
        // looper, and GestureRecognizer receives the overlay so that it can read the stroke.
        new Handler().postDelayed(new GestureRecognizer(this,overlay),1000);
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
    }

    /**
     * Exposes the art view to helpers such as the album-art task.
     */
    public CircularImageView getAlbumArt(){
        return albumArt;
    }

    /**
     * Each branch follows the same steps: it loads the songs, unpauses, sets position 0, makes the
     * list the queue, turns the shuffle flag off and writes status and "sno" 0 to "noti". It then
     * starts SongService, redraws the screen and refreshes the player after 300 ms. The type
     * "Album", "Artist" or "Genre" picks its branch, and any other type is handled as a playlist.
     */
    public void playGestureEntry(GestureEntry gestureItem) {
        if(gestureItem.getType().equals("Album")){
            // The album is looked up by its name, with an empty string as the second argument.
            PlaybackState.albumSongs= MusicLibrary.getAlbumSongs(getActivity(),gestureItem.getName(),"");
            PlaybackState.paused = false;
            PlaybackState.position = 0;
            PlaybackState.queue = PlaybackState.albumSongs;

            Intent intent = new Intent(getActivity(), SongService.class);
            SharedPreferences.Editor shuffleEditor= getActivity().getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle",false);
            shuffleEditor.commit();
            SharedPreferences.Editor playbackEditor= getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            playbackEditor.putInt("status",1);
            playbackEditor.putString("name",gestureItem.getName());
            playbackEditor.putString("artname","");
            playbackEditor.putInt("seek",0);
            // "sno" must be reset here because updateSongInfo takes PlaybackState.position from
            // this key, not from the field set above.
            playbackEditor.putInt("sno",0);
            // commit writes the values synchronously, so the service started next and
            // updateSongInfo both read the new status and position.
            playbackEditor.commit();
            getActivity().startService(intent);
            SharedPreferences playbackPrefs=getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE);
            int savedStatus=playbackPrefs.getInt("status",0);
            Log.d("I=",""+savedStatus);
            // The status is passed directly as 1, so the shuffle status 11 cannot take over even
            // though it is decided elsewhere.
            updateSongInfo(1);
            // The delayed refresh gives the just-started service time before the player views are
            // refreshed again.
            new Handler().postDelayed(new PlayerRefreshRunnable(this),300);
        }else if(gestureItem.getType().equals("Artist")){
            PlaybackState.artistSongs= MusicLibrary.getArtistSongs(getActivity(),gestureItem.getName());

            PlaybackState.paused = false;
            PlaybackState.position = 0;
            PlaybackState.queue = PlaybackState.artistSongs;
            Intent intent = new Intent(
                    getActivity(), SongService.class);
            Bundle bundle= new Bundle();
            SharedPreferences.Editor playbackEditor= getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            playbackEditor.putInt("status",2);
            playbackEditor.putString("artname",gestureItem.getName());
            playbackEditor.putInt("sno",0);
            SharedPreferences.Editor shuffleEditor= getActivity().getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle",false);
            shuffleEditor.commit();
            playbackEditor.commit();
            // Unlike the other branches, the artist branch also sends the status and name to the
            // service as intent extras.
            bundle.putString("status","artist");
            bundle.putString("name",gestureItem.getName());
            intent.putExtras(bundle);
            getActivity().startService(intent);
            updateSongInfo(2);
            new Handler().postDelayed(new PlayerRefreshRunnable(this),300);
        }else if(gestureItem.getType().equals("Genre")){
            // The genre id is stored as text and parsed as a long, both for the lookup and for the
            // "genid" preference, and a non-numeric id throws from here.
            PlaybackState.genreSongs= MusicLibrary.getGenreSongs(getActivity(),Long.parseLong(gestureItem.getId()));

            PlaybackState.paused = false;
            PlaybackState.position = 0;
            PlaybackState.queue = PlaybackState.genreSongs;
            Intent intent = new Intent(getActivity(), SongService.class);
            SharedPreferences.Editor playbackEditor= getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            playbackEditor.putInt("status",4);
            playbackEditor.putString("name",gestureItem.getName());
            playbackEditor.putLong("genid",Long.parseLong(gestureItem.getId()));
            playbackEditor.putInt("sno",0);
            SharedPreferences.Editor shuffleEditor= getActivity().getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle",false);
            shuffleEditor.commit();
            playbackEditor.commit();
            getActivity().startService(intent);
            updateSongInfo(4);
            new Handler().postDelayed(new PlayerRefreshRunnable(this),300);
        }else{
            // The playlist branch also parses the id, stores it as "playid", and casts the loaded
            // list to ArrayList so that it can become the queue.
            PlaybackState.playlistSongs= MusicLibrary.getPlaylistSongs(getActivity(),Long.parseLong(gestureItem.getId()));
            PlaybackState.paused = false;
            PlaybackState.position = 0;
            PlaybackState.queue = (ArrayList<Song>) PlaybackState.playlistSongs;
            SharedPreferences.Editor shuffleEditor= getActivity().getSharedPreferences("shuffle", Context.MODE_PRIVATE).edit();
            shuffleEditor.putBoolean("shuffle",false);
            shuffleEditor.commit();
            Intent intent = new Intent(getActivity(), SongService.class);
            SharedPreferences.Editor playbackEditor= getActivity().getSharedPreferences("noti", Context.MODE_PRIVATE).edit();
            playbackEditor.putInt("status",5);
            playbackEditor.putInt("sno",0);
            playbackEditor.putString("name", gestureItem.getName());
            playbackEditor.putLong("playid",Long.parseLong(gestureItem.getId()));
            playbackEditor.commit();
            getActivity().startService(intent);
            updateSongInfo(5);
            new Handler().postDelayed(new PlayerRefreshRunnable(this),300);
        }
    }

}
