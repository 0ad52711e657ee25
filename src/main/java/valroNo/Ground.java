/*
 * Holds one floor surface: a tile image path, a step-sound number, an indoor flag and an ASCII
 * colour that the constructor sets to grey (190,190,190). getCharAscii returns "." whatever
 * setCharAscii stored.
 */
package valroNo;

import java.awt.Color;
import java.io.Serializable;

public class Ground implements Serializable {

  private Color colAscii = Color.white; //ascii
  public void setColAscii(Color asc){colAscii=asc;} //ascii
  public Color getColAscii(){return colAscii;} //ascii

    private String charAscii=""; //ascii
public void setCharAscii(String asc){charAscii=asc;} //ascii
public String getCharAscii(){return ".";} //ascii

private String tileStr="";
private int bruitagePas=0;
boolean interieur=false;
public Ground(String tileStrC, int stepSound, boolean interieurC) {
tileStr=tileStrC;
    bruitagePas=stepSound;
    interieur=interieurC;
    setColAscii(new Color(190,190,190));
}

/**
 * Builds from fixed arguments, then overwrites the tile, step sound, indoor flag, colour and glyph
 * with this ground's values, so no constructor argument survives in the clone.
 */
public Ground cloneSurface()
 {
  Ground leClone=new Ground("./images/surfaces/floor33.gif", 1,false);
  leClone.tileStr=tileStr;
  leClone.bruitagePas=bruitagePas;
  leClone.interieur=interieur;
  leClone.setColAscii(getColAscii());
  leClone.setCharAscii(getCharAscii());
  return leClone;
}

public void setTileStr(String str){tileStr=str;}

public boolean getInterieur() {return interieur;}
public void setInterieur(boolean i) {interieur=i;}

public int getBruitagPas(){return bruitagePas;}
public void setBruitagPas(int b){bruitagePas=b;}
public String getTileStr(){return tileStr;}
}
