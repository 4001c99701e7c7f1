/*
 * Combines accelerometer and magnetic-field readings into a device heading, corrects it by the
 * magnetic declination, and works out the angle an image must turn to point at a target azimuth. A
 * lifecycle observer registers the sensor listener and starts a 20 ms handler loop on ON_START,
 * and removes both on ON_STOP. The sensor callback only recomputes the target image direction. The
 * handler loop eases the current direction toward that target along the shorter arc and pushes
 * each new angle to the registered listeners. Easing starts only after updateTargetAzimuth has
 * been called once.
 */
package com.solravo.logic.linestaking;

import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TargetCompassHelper {
    private SensorManager mSensorManager;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the helper, so the
     * updater always runs on that thread.
     */
    protected final Handler mHandler1 = new Handler();
    private Sensor mAccelerometer;
    private Sensor mMagneticField;
    /**
     * A 3x3 matrix laid out row by row, which is the 9-element form getRotationMatrix fills.
     */
    private final float[] rotationMatrix = new float[9];
    /**
     * getOrientation writes azimuth, pitch and roll here, in radians.
     */
    private final float[] orientationAngles = new float[3];
    /**
     * Both start as zero vectors and are replaced only when a reading of that sensor type arrives.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticFieldValues = new float[3];
    /**
     * The angle last pushed to listeners, kept in [0, 360) by normalizeDegree and moved a fraction
     * of the way toward the target on each tick.
     */
    private float mCurrentCompassImgDirection;
    /**
     * Written only by the sensor callback, always after normalization.
     */
    private float mTargetCompassImgDirection;
    private float mTargetAzimuth;
    private AccelerateInterpolator mInterpolator;
    private final float magneticDeclination;
    /**
     * Stays false until updateTargetAzimuth, so until then the loop reschedules itself without
     * notifying anyone.
     */
    private boolean isRotating = false;

    /**
     * The declination is in degrees and is subtracted from the sensor heading when the target
     * direction is computed.
     */
    public TargetCompassHelper(LifecycleOwner lifecycleOwner, float magneticDeclination) {
        this.magneticDeclination = magneticDeclination;
        initResources();
        initOrientationServices();
        // An owner that is already started sends ON_START inside addObserver, so the sensors
        // are looked up first.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            void onResumeCallback() {
                // The listener is registered only when both sensors exist, but the updater is
                // posted either way; without sensors the target stays at its initial 0.
                if (mMagneticField != null && mAccelerometer != null) {
                    // One listener serves both sensors and tells them apart by event type.
                    mSensorManager.registerListener(mOrientationSensorEventListener, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
                    mSensorManager.registerListener(mOrientationSensorEventListener, mMagneticField, SensorManager.SENSOR_DELAY_GAME);
                }
                // Only this first post comes from outside; after that, run reposts itself.
                mHandler1.postDelayed(mCompassViewUpdater, 20);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            void onStopCallback() {
                if (mMagneticField != null && mAccelerometer != null) {
                    mSensorManager.unregisterListener(mOrientationSensorEventListener, mAccelerometer);
                    mSensorManager.unregisterListener(mOrientationSensorEventListener, mMagneticField);
                }
                // Removing the one pending post ends the self-reposting chain.
                mHandler1.removeCallbacks(mCompassViewUpdater);
            }
        });
    }

    private void initResources() {
        mCurrentCompassImgDirection = 0f;
        mTargetCompassImgDirection = 0f;
        mInterpolator = new AccelerateInterpolator();
        isRotating = false;
    }

    private void initOrientationServices() {
        // getSystemService may return null, which the two lookups below guard against by leaving
        // both sensors null.
        mSensorManager = (SensorManager) Utils.getApp().getSystemService(Service.SENSOR_SERVICE);

        // for the system's orientation sensor registered listeners
        mAccelerometer = mSensorManager == null ? null :
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagneticField = mSensorManager == null ? null :
                mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    private final SensorEventListener mOrientationSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Keeps a reference to event.values rather than copying it.
                accelerometerValues = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticFieldValues = event.values;
            }
            // Runs on every event of either type, pairing it with the latest stored reading of the
            // other sensor; the inclination matrix is not needed, so null is passed.
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticFieldValues);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            // azimuth in degrees
            float mCurrentCompassSensorDirection = (float) Math.toDegrees(orientationAngles[0]);
            // Example: target 90, sensor 30 and declination 5 give 90 - 25 = 65. Target 10, sensor
            // 170 and declination 0 give -160, which normalizes to 200. A new target azimuth only
            // takes effect here, on the next sensor event.
            mTargetCompassImgDirection = normalizeDegree(mTargetAzimuth - (mCurrentCompassSensorDirection - magneticDeclination));
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
            //DO NOTHING
        }
    };

    /**
     * Adding 720 first keeps the dividend positive, because Java's % keeps the dividend's sign. So
     * any input of -720 or more maps into [0, 360): -160 gives 560 % 360 = 200, and 400 gives 1120
     * % 360 = 40.
     */
    private float normalizeDegree(float value) {
        return (value + 720) % 360;
    }

    protected Runnable mCompassViewUpdater = new Runnable() {
        @Override
        public void run() {
            if (isRotating) {
                // This is an exact float comparison, so listeners are called only on ticks where
                // the two values differ.
                if (mCurrentCompassImgDirection != mTargetCompassImgDirection) {
                    // calculate the short routine
                    float to = mTargetCompassImgDirection;
                    // Picks the shorter arc. From 350 to 10 the raw difference is -340, so the
                    // target becomes 370 (+20). From 10 to 350 it is 340, so the target becomes
                    // -10 (-20).
                    if (to - mCurrentCompassImgDirection > 180) {
                        to -= 360;
                    } else if (to - mCurrentCompassImgDirection < -180) {
                        to += 360;
                    }
                    float interpolation;
                    float diff = to - mCurrentCompassImgDirection;
                    // Larger gaps take larger steps: above 30 degrees, above 20, above 10, above
                    // 5, and otherwise the smallest step.
                    if (Math.abs(diff) > 30) {
                        interpolation = 0.5f;
                    } else if (Math.abs(diff) > 20) {
                        interpolation = 0.4f;
                    } else if (Math.abs(diff) > 10) {
                        interpolation = 0.3f;
                    } else if (Math.abs(diff) > 5) {
                        interpolation = 0.2f;
                    } else {
                        interpolation = 0.1f;
                    }
                    // With its default factor, AccelerateInterpolator squares its input, so the
                    // step fractions are 0.25, 0.16, 0.09, 0.04 and 0.01. Example: from 350 toward
                    // 370, the difference of 20 is not above 20, so the fraction is 0.09 and the
                    // new angle is 351.8.
                    mCurrentCompassImgDirection = normalizeDegree(mCurrentCompassImgDirection + ((to - mCurrentCompassImgDirection) * mInterpolator.getInterpolation(interpolation)));
                    // Listeners are called synchronously while the ArrayList is iterated;
                    // registering or unregistering from inside updateAngle would throw
                    // ConcurrentModificationException.
                    for (IListener iListener : list) {
                        iListener.updateAngle(mCurrentCompassImgDirection);
                    }
                }
            }
            // Reposts whether or not anything rotated, so the loop runs until ON_STOP removes it.
            mHandler1.postDelayed(mCompassViewUpdater, 20);
        }
    };

    public void updateTargetAzimuth(float mTargetAzimuth) {
        this.mTargetAzimuth = mTargetAzimuth;
        // Enables the easing loop for good; nothing here sets it back to false.
        isRotating = true;
    }

    /**
     * Listeners in registration order; duplicates are kept out by equals through contains.
     */
    private final List<IListener> list = new ArrayList<>();

    public void register(IListener IListener) {
        if (list.contains(IListener)) {
            return;
        }
        list.add(IListener);
    }

    public void unregister(IListener IListener) {
        // A listener that is not registered is a no-op.
        list.remove(IListener);
    }

    public void clearRegister() {
        list.clear();
    }

    /**
     * Receives the eased image angle, in [0, 360).
     */
    public interface IListener {
        void updateAngle(float newAngle);
    }
}
