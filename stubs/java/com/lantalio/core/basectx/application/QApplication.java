package com.lantalio.core.basectx.application;

import android.app.Application;

/**
 * Stand-in for the host framework's Application base: a plain Application.
 */
public class QApplication extends Application {
}
