/*
 * Surface entity that keeps its own colour, character, type label ("Surface"), visibility and tile
 * path, overriding Entite's accessors. The constructor sets a grey colour and class id 12, and
 * cloneSurfacePlus copies the fields into a new instance.
 */
package valroNo;

import java.awt.Color;

public class SurfacePlus extends Entite
{
private Color colAscii = Color.white;
@Override
public void setColAscii(Color color)
	{
	colAscii = color;
	}
@Override
public Color getColAscii()
	{
	return colAscii ;
	}

private String charAscii = "";
@Override
public void setCharAscii(String text)
	{
	charAscii = text;
	}
@Override
public String getCharAscii()
	{
	// Always returns ".", whatever setCharAscii stored, so a clone also reads ".".
	return ".";
	}

private String typeObjet = "Surface";
@Override
public void setTypeObjet(String type)
	{
	typeObjet = type;
	}
@Override
public String getTypeObjet()
	{
	return typeObjet;
	}

private boolean visible = true;
private String tileStr = "";

public SurfacePlus(boolean visibleC,String tileStrC)
	{
	visible = visibleC;
	tileStr = tileStrC;
	this.setColAscii(new Color( 190,190,190));
	this.setClassId(12);
	}



@Override
public SurfacePlus cloneSurfacePlus()
	{
	// The tile path passed to the constructor is replaced by the tileStr copied on the next lines.
	SurfacePlus leClone = new SurfacePlus(true,"./images/surfaces/floor33.gif");
	leClone.visible = this.visible;
	leClone.tileStr = this.tileStr;
	leClone.setColAscii(this.getColAscii());
	leClone.setCharAscii(this.getCharAscii());
	return leClone;
	}

@Override
public void setTileStr(String tile)
	{
	tileStr = tile;
	}

@Override
public boolean getVisible()
	{
	return visible;
	}
@Override
public void setVisible(boolean visibility)
	{
	visible = visibility;
	}
@Override
public String getTileStr()
	{
	return tileStr;
	}
}
