package com.elrivel.musicplayers.gestureplayer.showcase.sequence;

import android.app.Activity;
import android.view.View;

import com.elrivel.musicplayers.gestureplayer.showcase.TourConfig;
import com.elrivel.musicplayers.gestureplayer.showcase.TourViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A tour: steps shown one after another over an activity, all in one TourConfig style. Each step
 * is a TourViewBuilder overlay; dismissing it starts the next. The listener hears each step start
 * and the end of the tour.
 */
public class TourSequence {

    private final Activity activity;
    private final TourConfig config;
    private final List<TourViewBuilder> steps = new ArrayList<>();
    private TourSequenceListener listener;
    private int index;

    private TourSequence(Activity activity, TourConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public static TourSequence create(Activity activity, TourConfig config) {
        return new TourSequence(activity, config);
    }

    /** Appends a step that points at {@code target}; {@code id} names the step. */
    public TourSequence addStep(View target, String title, String content, String id) {
        steps.add(new TourViewBuilder(activity).setConfig(config).setTarget(target)
                .setTitleText(title).setContentText(content).setId(id)
                .setListener(new StepDismissListener()));
        return this;
    }

    public TourSequence setListener(TourSequenceListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first step. */
    public void start() {
        index = 0;
        showStep();
    }

    private void showStep() {
        if (index < steps.size()) {
            listener.onStepChanged(index);
            steps.get(index).show();
        } else {
            listener.onSequenceFinished();
        }
    }

    /** Moves on to the next step when the current one is dismissed. */
    private class StepDismissListener implements TourDismissListener {
        @Override
        public void onDismissed(String id) {
            index++;
            showStep();
        }
    }
}
