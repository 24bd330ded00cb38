/*
 * Keeps a list of drawables that accepts only Box2D objects, and can later walk that list to
 * create the physics model of each object whose model has not been created yet.
 */
package com.bravenex.dragonutz.Screens.Basic.Box2DMgrs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.BasicDrawable;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.BasicDrawableManager;

public class BasicBox2DManager extends BasicDrawableManager {

    public BasicBox2DManager(Batch batch) {

        super(batch);
    }

    @Override
    public void add(BasicDrawable drawable)
    {
        // Any other drawable is dropped without notice, so the cast in CreateUncreatedModels
        // cannot fail.
        if(drawable instanceof BasicBox2DObject) {
            m_listOfDrawable.add(drawable);
        }
    }

    @Override
    public void add(BasicDrawable drawable, float parallaxDistance)
    {
        if(drawable instanceof BasicBox2DObject) {
            m_listOfDrawable.add(drawable);
        }
    }

    public void CreateUncreatedModels() {
        for (int i = 0; i < m_listOfDrawable.size; i++) {
            BasicBox2DObject obj = (BasicBox2DObject) m_listOfDrawable.get(i);
            if(!obj.m_bWasModelCreated)
            {
                obj.CreateModel();
            }
        }
    }
}
