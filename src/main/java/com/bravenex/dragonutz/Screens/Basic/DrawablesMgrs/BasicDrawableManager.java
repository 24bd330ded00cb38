/*
 * Holds drawables in insertion order and draws them through one shared batch. With a camera, it
 * switches the projection matrix for each parallax layer. With a father screen, it skips drawables
 * the screen reports as not relevant. Calling sort first orders the drawables by ascending
 * parallax distance, so equal distances sit together and the matrix changes less often.
 */
package com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Camera.ParallaxCamera;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

public class BasicDrawableManager
{
    protected Array<BasicDrawable> m_listOfDrawable;
    protected Batch m_batch;
    protected ParallaxCamera m_Camera;
    protected FightingScreen m_fatherScreen;

    /**
     * This constructor leaves the camera and father screen null, so draw neither changes matrices
     * nor filters drawables.
     */
    public BasicDrawableManager(Batch batch)
    {
        m_listOfDrawable = new Array<BasicDrawable>();
        m_batch = batch;
        m_Camera = null;
    }

    public BasicDrawableManager(FightingScreen father, ParallaxCamera camera)
    {
        m_listOfDrawable = new Array<BasicDrawable>();
        m_batch = father.getBatch();
        m_Camera = camera;
        m_fatherScreen = father;
    }

    public void add(BasicDrawable drawable)
    {
        m_listOfDrawable.add(drawable);
    }

    /**
     * The parallax argument is ignored; the drawable keeps the distance it already has.
     */
    public void add(BasicDrawable drawable, float parallaxDistance)
    {
        m_listOfDrawable.add(drawable);
    }


    public void remove(BasicDrawable drawable)
    {
        m_listOfDrawable.removeValue(drawable, true);
    }

    public void draw()
    {
        float lastParallaxDistance = 1;
        for(int i = 0; i < m_listOfDrawable.size; i++) {
            BasicDrawable drawable = m_listOfDrawable.get(i);

            boolean bDraw = true;
            if(m_fatherScreen != null)
                bDraw = m_fatherScreen.IsRelevantToDraw(drawable);

            // The matrix is recomputed for the first drawable and whenever the distance changes,
            // even when that drawable is then skipped; for example, distances 0.5, 0.5 and 1
            // recompute it twice.
            if(m_Camera != null && (i == 0 || (i > 0 && (m_listOfDrawable.get(i).getParallaxDistance() != lastParallaxDistance))))
            {
                m_batch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(drawable.getParallaxDistance(), 1));
                lastParallaxDistance = drawable.getParallaxDistance();
            }

            if(bDraw) {
                drawable.Draw(m_batch);
            }
        }
    }

    public void sort() {
        m_listOfDrawable.sort();
    }
}
