/*
 * Stops all game audio, then switches the game to a newly built screen for the chosen map.
 */
package com.bravenex.dragonutz.Screens.MapScreens;

import com.bravenex.dragonutz.DragonRollX;

public class MapsManager {
    public enum EMap { MAP_EARTH, MAP_MAZ, MAP_JOHN, MAP_LENA, MAP_GUZION}

    public static void GoToMap(EMap e, DragonRollX game)
    {
        // Runs before any branch, so sounds stop even if no map matches.
        game.m_audioMgr.StopAllSounds();
        // A null map matches no branch, so the current screen stays but stays silent.
        if(e == EMap.MAP_EARTH)
        {
            // Each branch passes the screen's class name as its second argument.
            game.setScreen(new MapScreen(game,"MapScreen"));
        }
        else if (e==EMap.MAP_MAZ)
        {
            game.setScreen(new MazMapScreen(game,"MazMapScreen"));
        }
        else if(e==EMap.MAP_JOHN)
        {
            game.setScreen(new JohnMapScreen(game, "JohnMapScreen"));
        }
        else if(e==EMap.MAP_LENA)
            game.setScreen(new LenaMapScreen(game, "LenaMapScreen"));
        else if(e==EMap.MAP_GUZION) {
            game.setScreen(new GuzionMapScreen(game, "GuzionMapScreen"));
        }
    }
}
