package com.bravenex.dragonutz.Camera;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class ParallaxCamera extends OrthographicCamera {

    Matrix4 m_mtxParallaxView = new Matrix4();
    Matrix4 m_mtxParallaxCombined = new Matrix4();
    Vector3 m_vecTmp1 = new Vector3();
    Vector3 m_vecTmp2 = new Vector3();

    public ParallaxCamera(float viewportWidth, float viewportHeight) {
        super(viewportWidth,viewportHeight);
    }

    /** Updates the camera and returns the combined projection and view matrix of this camera with its position
     * multiplied by the given parallax factors. This is useful when rendering several layers of parallaxing backgrounds.
     * @param parallaxX the horizontal parallax factor
     * @param parallaxY the vertical parallax factor
     * @return the combined matrix */
    public Matrix4 calculateParallaxMatrix (float parallaxX, float parallaxY) {
            // update() refreshes projection and direction before they are read below.
            update();
            m_vecTmp1.set(position);
            // A factor of 0 pins the layer in place and 1 scrolls it with the camera. With
            // position.x 1000 and factor 0.5, the layer is viewed from x 500.
            m_vecTmp1.x *= parallaxX;
            m_vecTmp1.y *= parallaxY;
            // The target is the scaled eye plus direction, so the facing stays unchanged.
            m_mtxParallaxView.setToLookAt(m_vecTmp1, m_vecTmp2.set(m_vecTmp1).add(direction), up);
            m_mtxParallaxCombined.set(projection);
            // Returns a single reused matrix, which the next call overwrites.
            Matrix4.mul(m_mtxParallaxCombined.val, m_mtxParallaxView.val);
            return m_mtxParallaxCombined;
    }
}
