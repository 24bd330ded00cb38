/*
 * Replaces two methods of AndroidGraphics under Robolectric so that the Android start can run in
 * tests. checkGL20 answers true instead of probing EGL. destroy carries out the shutdown itself
 * instead of waiting for a frame that never comes. The real instance is reached through the
 * @RealObject field, and its private fields are read and written by name.
 */
package com.bravenex.dragonutz;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test-only Robolectric shadow for libGDX 1.11.0's AndroidGraphics (registered in robolectric.properties).
 *
 * <p>Under Robolectric no GL thread ever renders: the GLSurfaceView never gets a surface, so
 * onSurfaceCreated/onSurfaceChanged/onDrawFrame are never called.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    /**
     * Robolectric fills this with the AndroidGraphics instance being shadowed.
     */
    @RealObject private AndroidGraphics realGraphics;

    /**
     * The real method probes EGL through javax.microedition.khronos.egl.EGLContext. Robolectric never
     * instruments javax.* classes, so com.google.android.gles_jni.EGLImpl's native static initializer
     * throws UnsatisfiedLinkError. Report that GLES 2.0 is available.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    /**
     * The real destroy() (called from AndroidApplication.onPause() when isFinishing()) sets a flag and
     * waits, with no timeout, for onDrawFrame() on the GL thread to clear it. Unlike pause(), it queues
     * no event for the GL thread, and nothing draws here, so the test would hang forever. Do here what
     * onDrawFrame() would do.
     */
    @Implementation
    protected void destroy() {
        // The fields are named as strings, so a renamed libGDX field fails here at run time.
        // Lifecycle listeners are disposed before the application listener, and only when created
        // is true.
        ReflectionHelpers.setField(realGraphics, "running", false);
        if ((boolean) ReflectionHelpers.getField(realGraphics, "created")) {
            AndroidApplicationBase app = ReflectionHelpers.getField(realGraphics, "app");
            for (LifecycleListener l : app.getLifecycleListeners()) l.dispose();
            app.getApplicationListener().dispose();
        }
    }
}
