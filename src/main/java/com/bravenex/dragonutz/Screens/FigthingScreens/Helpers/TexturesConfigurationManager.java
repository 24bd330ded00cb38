/*
 * Builds one TexturesConfiguration per ETexturesConfig value from the loaded assets and hands them
 * out by enum. The configurations are stored in a list filled in the constructor, and get indexes
 * that list by the enum constant's ordinal. The order of the add calls is therefore the mapping:
 * the n-th add serves the n-th constant. The asset fields are read once here, so later
 * reassignment of those fields does not reach the stored configurations.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.Helpers;

import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Assets.AssetsManager;

public class TexturesConfigurationManager {

	/**
	 * Declaration order matters because get uses ordinal. Reordering or inserting a constant
	 * without moving the matching add returns the wrong configuration, and a constant with no add
	 * runs past the list's 13 entries.
	 */
	public enum ETexturesConfig
	{
		EARTH_MOUNTAINS_DAY,
		EARTH_MOUNTAINS_NIGHT,
		EARTH_CITY_DAY,
		EARTH_CITY_NIGHT,
		EARTH_MOUNTAINS_RED,
		MAZ_MOUNTAINS_RED,
		MAZ_MOUNTAINS_NIGHT,
		JOHN_MOUNTAINS,
		JOHN_MOUNTAINS_NIGHT,
		LENA_MOUNTAINS,
		LENA_MOUNTAINS_NIGHT,
		SOCCER_FIELD,
		GUZION
	}
	
	private Array<com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfiguration> m_TexCfg = new Array<>();
	
	public TexturesConfigurationManager(AssetsManager assets)
	{
		// The arguments give rock scale max 6 then min 1, explosion rocks from 3 to 5, and rocks
		// placed at start.
		m_TexCfg.add(new TexturesConfiguration(assets.m_tDayBg,assets.m_tCloseTerrain,assets.m_tBackLand,assets.m_tFrontLand,
				assets.m_tRocksTextures,assets.m_tCloudTextures,assets.m_tFarMountainsTextures,
				assets.m_tCollisionMountainsTextures,
				6.0f,1.0f,3,5,true));//EARTH_MOUNTAINS_DAY
		
		m_TexCfg.add(new TexturesConfiguration(assets.m_tNightBg,assets.m_tCloseTerrain,assets.m_tBackLand,assets.m_tFrontLand,
				assets.m_tRocksTextures,assets.m_tCloudTextures,assets.m_tFarMountainsTextures,
				assets.m_tCollisionMountainsTextures,
				6.0f,1.0f,3,5,true));//EARTH_MOUNTAINS_NIGHT
		
		// City looks have no front land texture and use equal rock scales of 12 and 12, so there
		// is no scale range. They have 2 to 3 explosion rocks and no rocks at start.
		m_TexCfg.add(new TexturesConfiguration(assets.m_tDayBg,assets.m_tCityCloseTerrain,assets.m_tCityBackLand,null,
				assets.m_tCityRocksTextures,assets.m_tCloudTextures,assets.m_tCityFarMountainsTextures,
				assets.m_tCityCollisionMountainsTextures,
			    12.0f,12.0f,2,3,false));//EARTH_CITY_DAY
	
		m_TexCfg.add(new TexturesConfiguration(assets.m_tNightBg,assets.m_tCityCloseTerrain,assets.m_tCityBackLand,null,
				assets.m_tCityRocksTextures,assets.m_tCloudTextures,assets.m_tCityFarMountainsTextures,
				assets.m_tCityCollisionMountainsTextures,
			    12.0f,12.0f,2,3,false));//EARTH_CITY_NIGHT
		
		m_TexCfg.add(new TexturesConfiguration(assets.m_tRedBg,assets.m_tCloseTerrain,assets.m_tBackLand,assets.m_tFrontLand,
				assets.m_tRocksTextures,assets.m_tCloudTextures,assets.m_tFarMountainsTextures,
				assets.m_tCollisionMountainsTextures,
				6.0f,1.0f,3,5,true));//EARTH_MOUNTAINS_RED
	
		// The Maz, John and Lena looks reuse their far-mountain list as the collision-mountain
		// list.
		m_TexCfg.add(new TexturesConfiguration(assets.m_tRedBg,assets.m_tMazCloseTerrain,assets.m_tMazBackLand,null,
				assets.m_tMazRocksTextures,assets.m_tCloudTextures,assets.m_tMazFarMountainsTextures,
				assets.m_tMazFarMountainsTextures,
				6.0f,1.0f,3,5,true));//MAZ_MOUNTAINS_RED
		
		m_TexCfg.add(new TexturesConfiguration(assets.m_tNightBg,assets.m_tMazCloseTerrain,assets.m_tMazBackLand,null,
				assets.m_tMazRocksTextures,assets.m_tCloudTextures,assets.m_tMazFarMountainsTextures,
				assets.m_tMazFarMountainsTextures,
				6.0f,1.0f,3,5,true));//MAZ_MOUNTAINS_NIGHT 
		
		// The John looks swap in the purple cloud list.
		m_TexCfg.add(new TexturesConfiguration(assets.m_tGreenBg,assets.m_tJohnCloseTerrain,assets.m_tJohnBackLand,null,
				assets.m_tJohnRocksTextures,assets.m_tPurpleCloudTextures,assets.m_tJohnFarMountainsTextures,
				assets.m_tJohnFarMountainsTextures,
				6.0f,1.0f,3,5,true));//JOHN_MOUNTAINS
		
		m_TexCfg.add(new TexturesConfiguration(assets.m_tNightBg,assets.m_tJohnCloseTerrain,assets.m_tJohnBackLand,null,
				assets.m_tJohnRocksTextures,assets.m_tPurpleCloudTextures,assets.m_tJohnFarMountainsTextures,
				assets.m_tJohnFarMountainsTextures,
				6.0f,1.0f,3,5,true));//JOHN_MOUNTAINS_NIGHT
		
		m_TexCfg.add(new TexturesConfiguration(assets.m_tPinkBg,assets.m_tLenaCloseTerrain,assets.m_tLenaBackLand,null,
				assets.m_tLenaRocksTextures,assets.m_tCloudTextures,assets.m_tLenaFarMountainsTextures,
				assets.m_tLenaFarMountainsTextures,
				6.0f,1.0f,3,5,true));//LENA_MOUNTAINS
		
		m_TexCfg.add(new TexturesConfiguration(assets.m_tNightBg,assets.m_tLenaCloseTerrain,assets.m_tLenaBackLand,null,
				assets.m_tLenaRocksTextures,assets.m_tCloudTextures,assets.m_tLenaFarMountainsTextures,
				assets.m_tLenaFarMountainsTextures,
				6.0f,1.0f,3,5,true));//LENA_MOUNTAINS_NIGHT
		
		// The soccer look pairs the day background with its own collision-mountain list.
		m_TexCfg.add(new TexturesConfiguration(assets.m_tDayBg,assets.m_tSoccerCloseTerrain,assets.m_tSoccerBackLand,null,
				assets.m_tSoccerRocksTextures,assets.m_tCloudTextures,assets.m_tSoccerFarMountainsTextures,
				assets.m_tSoccerCollisionMountainsTextures,
				6.0f,1.0f,3,5,true));//SOCCER_FIELD
		
		// This last entry must stay aligned with GUZION, the last constant.
		m_TexCfg.add(new TexturesConfiguration(assets.m_tYellowBg,assets.m_tGuzCloseTerrain,assets.m_tGuzLand,null,
				assets.m_tGuzRocksTextures,assets.m_tWeirdCloudTextures,assets.m_tGuzFarMountainsTextures,
				assets.m_tGuzCollisionMountainsTextures,
				6.0f,1.0f,3,5,true));//GUZION
	}
	
	public TexturesConfiguration get(ETexturesConfig tc)
	{
		// ordinal() is the constant's position in the enum, so EARTH_CITY_DAY is 2 and returns the
		// third configuration added. A null tc throws NullPointerException.
		return m_TexCfg.get(tc.ordinal());
	}
}
