/*
 * Serializable record of one square's natural type, cultural type and coast orientation codes, all
 * set by the constructor and changeable through setters. It also holds French and English map
 * names, which stay null unless assigned directly.
 */
package valroNo;

import java.io.Serializable;

public class Natural_Cultural_StrategicalSquare implements Serializable
{


  String mapName = null ;
  String mapNameE = null ;

  private int naturalType ;
  private int culturalType ;
  private int coastOrientation ;


  public void setNaturalType(int s)
  {
    naturalType = s ;
  }
  public void setCulturalType(int s)
  {
    culturalType = s ;
  }
  public void setCoastOrientation(int s)
  {
    coastOrientation = s ;
  }


  public int getNaturalType()
  {
    return naturalType ;
  }
  public int getCulturalType()
  {
    return culturalType ;
  }
  public int getCoastOrientation()
  {
    return coastOrientation ;
  }


  public Natural_Cultural_StrategicalSquare(int n, int c, int co)
  {
    naturalType = n ;
    culturalType = c ;
    coastOrientation = co ;
  }


}
