/*
 * An empty subclass of BaseActivity that declares no members of its own.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import com.elrivel.musicplayers.gestureplayer.base.BaseActivity;

public class CastEnabledActivity extends BaseActivity{
}
