/*
 * Plain holder for one fighting-screen look. It keeps the single background and terrain textures,
 * the texture lists for rocks, clouds and mountains, and the rock settings. The constructor copies
 * every argument into a public field without checks.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.Helpers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

public class TexturesConfiguration {

	public Texture m_tBg;
	public Texture m_tCloseTerrain;
	public Texture m_tBackLand;
	/**
	 * This may be null; the manager passes null for most configurations.
	 */
	public Texture m_tFrontLand;
	public Array<Texture> m_RocksTextures;
	public Array<Texture> m_CloudTextures;
	public Array<Texture> m_FarMountainTextures;
	public Array<Texture> m_CollisionMountainsTextures;
	
	/**
	 * These initial values are always replaced by the constructor, the only one, so they never
	 * reach a built object.
	 */
	public float m_fRocksMaxScale = 6.0f;
	public float m_fRocksMinScale = 1.0f;
	public int m_nRocksMinFromExplosion = 4;
	public int m_nRocksMaxFromExplosion = 8;
	/**
	 * The city configurations set this to false.
	 */
	public boolean m_bGenerateRocksOnStart = true;
	
	public TexturesConfiguration(Texture tBg,Texture tCloseTerrain,Texture tBackLand,Texture tFrontLand,
			Array<Texture> RocksTextures,Array<Texture> CloudTextures,Array<Texture> FarMountainTextures,
			Array<Texture> CollisionMountainsTextures,
			float fRocksMaxScale,float fRocksMinScale,int nRocksMinFromExplosion,int nRocksMaxFromExplosion,
			boolean bGenerateRocksOnStart)
	{
		m_tBg = tBg;
		m_tCloseTerrain = tCloseTerrain;
		m_tBackLand = tBackLand;
		m_tFrontLand = tFrontLand;
		m_RocksTextures = RocksTextures;
		m_CloudTextures = CloudTextures;
		m_FarMountainTextures = FarMountainTextures;
		m_CollisionMountainsTextures = CollisionMountainsTextures;
		
		m_fRocksMaxScale = fRocksMaxScale;
		m_fRocksMinScale = fRocksMinScale;
		m_nRocksMinFromExplosion = nRocksMinFromExplosion;
		m_nRocksMaxFromExplosion = nRocksMaxFromExplosion;
		m_bGenerateRocksOnStart = bGenerateRocksOnStart;
	}

}
