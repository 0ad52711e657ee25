/*
 * An Entite that always draws as a grey "." with a fixed sky tile, whatever character or tile was
 * stored through its setters.
 */
package valroNo;

import java.awt.Color;

//Class VraiVide
public class VraiVide extends Entite
  {
  public VraiVide()
    {
    super();
    this.setClassId(11);
    }


  //PROPRIETES
  private Color colAscii = Color.white;
  public void setColAscii(Color asc){colAscii=asc;}
  public Color getColAscii(){return colAscii;}
  
	private String charAscii="";
	public void setCharAscii(String asc){charAscii=asc;}
	/**
	 * Each call also sets the colour to grey (190, 190, 190) as a side effect.
	 */
	public String getCharAscii()
	  {this.setColAscii(new Color(190,190,190) );return ".";}

	private String typeObjet="VraiVide";
  public void setTypeObjet(String s){typeObjet=s;}
  public String getTypeObjet(){return typeObjet;}

  //MISC
  public VraiVide cloneVraiVide() 
  	{
  	VraiVide leClone = new VraiVide();
  	//Entite
  	leClone.visible=visible;
  	// The colour is copied before getCharAscii below turns this object's colour grey, so the clone
  	// keeps the earlier colour.
  	leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());
  	return leClone;
  	}
  
  private boolean etat=false;
  public boolean getEtat(){return etat;}
  public void setEtat(boolean s){etat=s;}
  private boolean visible=true;
  private String tileStr = "";
  public boolean getVisible(){return visible;}
  public void setVisible(boolean s){visible=s;}
  public String getTileStr(){return "./imagesGUI/special/sky.jpg";}
  public void setTileStr(String str){tileStr=str;}
  }
