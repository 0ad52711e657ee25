package valroNo;

import java.awt.Point;

// missile d'une creature en vol : TerrainPanel le dessine et avance son index a chaque image,
// puis le retire de sa liste au dernier point
public class Anim_Tir_Multi
{
private Point[] tablo_de_tir_AR;
/**
 * Index in the trajectory of the point being drawn. It starts at p1 and is moved only by
 * setIndexTir.
 */
private int indexTir=0;
private String imageMissileStr;

public Anim_Tir_Multi(Point[] tablo, String imageMissileStr)
{
// The array is kept as given, so the caller must not change it during the flight.
this.tablo_de_tir_AR=tablo;
this.imageMissileStr=imageMissileStr;
}

public Point[] getTablo_de_tir_AR(){return tablo_de_tir_AR;}
public int getIndexTir(){return indexTir;}
public void setIndexTir(int i){indexTir=i;}
public String getImageMissileStr(){return imageMissileStr;}
}
