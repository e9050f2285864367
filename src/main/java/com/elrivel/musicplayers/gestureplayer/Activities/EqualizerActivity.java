package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Library.VolumeListener;
import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.Servicies.SongService;

import java.util.ArrayList;
import java.util.List;

/**
 * Equalizer screen: turns the effects on or off (prefs "eqon"/"on"), picks a preset, sets the
 * level of one of the five bands at a time (prefs "equilizer" "1".."5", 0..30 with 15 = 0 dB) and
 * the music volume. SongService applies the saved settings when it starts; while this screen is
 * open the levels are also applied live on the playing session.
 */
public class EqualizerActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    /** The band centres SongService restores, in the order of the keys "1".."5". */
    static final String[] BAND_NAMES = {"60 Hz", "230 Hz", "910 Hz", "3.6 kHz", "14 kHz"};

    Equalizer equalizer;
    short selectedBand;
    List<String> presetNames = new ArrayList<>();
    TextView bandLevelText;
    AudioManager audioManager;
    TextView volumeText;
    private SwitchCompat enableSwitch;
    private Spinner presetSpinner;
    private Spinner bandSpinner;
    private SeekBar bandSeekBar;
    private SeekBar volumeSeekBar;
    private ImageButton closeButton;
    private EqualizerSeekBarListener bandListener = new EqualizerSeekBarListener(this);
    private VolumeListener volumeListener = new EqualizerVolumeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        enableSwitch = (SwitchCompat) findViewById(R.id.eq_switch);
        presetSpinner = (Spinner) findViewById(R.id.presets);
        bandSpinner = (Spinner) findViewById(R.id.bands);
        bandLevelText = (TextView) findViewById(R.id.band_level);
        bandSeekBar = (SeekBar) findViewById(R.id.band_seek);
        volumeText = (TextView) findViewById(R.id.volume_text);
        volumeSeekBar = (SeekBar) findViewById(R.id.volume_seek);
        closeButton = (ImageButton) findViewById(R.id.close);

        boolean on = getSharedPreferences("eqon", Context.MODE_PRIVATE).getBoolean("on", false);
        // The effect goes on the playing session, or on the global mix (session 0) when nothing
        // plays. Devices or hosts without audio effects throw here; the screen then only saves.
        try {
            int session = 0;
            if (MusicLibrary.isServiceRunning(SongService.class.getName(), this)) {
                session = SongService.getMediaPlayer().getAudioSessionId();
            }
            equalizer = new Equalizer(0, session);
            equalizer.setEnabled(on);
            for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
                presetNames.add(equalizer.getPresetName(i));
            }
        } catch (Exception e) {
            equalizer = null;
        }
        presetNames.add("Custom");

        SharedPreferences prefs = getSharedPreferences("equilizer", Context.MODE_PRIVATE);
        presetSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, presetNames));
        presetSpinner.setSelection(Math.min(prefs.getInt("posii", presetNames.size() - 1), presetNames.size() - 1));
        bandSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, BAND_NAMES));
        selectBand(0);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setProgress(volume);
        volumeText.setText(volume + " %");

        enableSwitch.setChecked(on);
        enableSwitch.setOnCheckedChangeListener(this);
        presetSpinner.setOnItemSelectedListener(this);
        bandSpinner.setOnItemSelectedListener(this);
        volumeSeekBar.setOnSeekBarChangeListener(this);
        closeButton.setOnClickListener(new EqualizerCloseListener(this));
    }

    /** Shows the saved level of band (0..4) on the band seek bar without saving it again. */
    void selectBand(int band) {
        selectedBand = (short) band;
        int progress = getSharedPreferences("equilizer", Context.MODE_PRIVATE).getInt("" + (band + 1), 15);
        bandSeekBar.setOnSeekBarChangeListener(null);
        bandSeekBar.setProgress(progress);
        bandSeekBar.setOnSeekBarChangeListener(bandListener);
        bandLevelText.setText((progress - 15) + " db");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        getSharedPreferences("eqon", Context.MODE_PRIVATE).edit().putBoolean("on", isChecked).commit();
        if (equalizer != null) {
            equalizer.setEnabled(isChecked);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == bandSpinner) {
            selectBand(position);
        } else if (equalizer != null && position < equalizer.getNumberOfPresets()) {
            // A preset sets every band; its levels are saved as the band settings.
            equalizer.usePreset((short) position);
            SharedPreferences.Editor editor = getSharedPreferences("equilizer", Context.MODE_PRIVATE).edit();
            for (short band = 0; band < Math.min(5, equalizer.getNumberOfBands()); band++) {
                editor.putInt("" + (band + 1), equalizer.getBandLevel(band) / 100 + 15);
            }
            editor.putBoolean("status", true);
            editor.putInt("posii", position);
            editor.commit();
            selectBand(selectedBand);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The volume seek bar reports 0..100 percent.
        volumeListener.onVolumeChanged(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (equalizer != null) {
            equalizer.release();
        }
    }
}
