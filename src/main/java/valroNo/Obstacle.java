/*
 * Holds the state of one map obstacle and derives what is drawn for it from that state. A broken
 * obstacle shows "*" as its text glyph and its broken tile image. An invisible one shows an empty
 * glyph. setCasse records the broken flag. When the obstacle passes isClassId(101) and a world is
 * given, it also swaps itself out of its grid cell for four Outil objects. cloneWall and
 * cloneArbre return null here.
 */
package valroNo;

import java.awt.Color;

public class Obstacle extends Entite
{
    
/**
 * Colour used when the obstacle is drawn as text; it starts as black (0,0,0).
 */
private Color colAscii      = new Color(0,0,0); 
public void setColAscii(Color asc) { colAscii = asc; }
public Color getColAscii() { return colAscii; }        
     
private String charAscii    = ""; 
public void setCharAscii(String asc) { charAscii = asc; }    
/**
 * The glyph is chosen in two steps, and the visibility check runs last so it overrides the broken
 * check. For example, with charAscii "#": an intact, visible obstacle gives "#"; a broken, visible
 * one gives "*"; a broken, invisible one gives "".
 */
public String getCharAscii() 
{ 
    String result = charAscii;
    if (getCasse())     { result = "*"; }
    if (!getVisible())  { result = ""; }
    return result; 
}     

private boolean amovible = false;
public boolean getAmovible() { return amovible; }
public void setAmovible(boolean a) { amovible = a;}

private boolean transparent = false;
public boolean getTransparent() { return transparent; } 
public void setTransparent(boolean t) { transparent = t; }

private String nom          = "";
private String modele       = ""; 
private boolean casse       = false;
private String typeObjet    = "";
private boolean visible     = true;
private String tileStr      = "";
private String tileStrCasse = "";
/**
 * Weight and the two material values start at 0 and are set only through their setters; the
 * constructor leaves them alone.
 */
private int poids           = 0;
private int resistanceMat   = 0;
private int structureMat    = 0;
private String nomE = "";
private boolean petiteTaille=false;
public void setPetiteTaille(boolean p) { petiteTaille = p; }
public boolean getPetiteTaille() { return petiteTaille; }
///////////////////////////////////////////////////////////////
/////////////////   CONSTRUCTEURS   ///////////////////////////
/////////////////////////////////////////////////////////////

public Obstacle(boolean brok, String modeleC, String name,String nameE,String typeObjetC,boolean visibleC,String tileStrC,String tileStrCasseC)
   {
	// Only the names, model, type, broken and visible flags and the two tile paths are set here.
	// The ASCII glyph, its colour, amovible, transparent and petiteTaille keep their field
	// defaults until their setters are called.
	modele=modeleC;
	nom=name;
	nomE=nameE;
    casse=brok; 
	typeObjet=typeObjetC;
	visible=visibleC;
	tileStr=tileStrC;
	tileStrCasse=tileStrCasseC;
   }


/**
 * Both return null in this class, so a caller gets null unless the object is a subclass that
 * overrides them.
 */
public Wall cloneWall() { return null; }
public Arbre cloneArbre() { return null; }

public void setTileStr(String tile) { tileStr = tile; }
public void setModele(String mod) { modele = mod; }

public void setNom(String n) { nom = n; }
public void setNomE(String n) { nomE = n; }

public void setTypeObjet(String s) { typeObjet=s; }

public int getPoids() { return poids; }
public void setPoids(int pds) { poids = pds; }
public String getNom() { return nom; }
public String getNomE() { return nomE; }

public int getResistanceMat() { return resistanceMat; }
public void setResistanceMat(int res) { resistanceMat = res; }
public int getStructureMat() { return structureMat; }
public void setStructureMat(int structure) { structureMat = structure; }
public String getModele() { return modele; }

public boolean getVisible()         { return visible; }
public void setVisible(boolean visibility)  { visible = visibility; }

public String getTileStr()          
{ 
	// While casse is true the broken tile path is returned instead of tileStr; tileStr is kept and
	// comes back once the flag is cleared.
	if (getCasse()) return getTileStrCasse(); 
	return tileStr; 
}
public void setTileStrCasse(String st) { tileStrCasse = st; }
public String getTileStrCasse()     { return tileStrCasse; }

public String getTypeObjet() { return typeObjet; }

public void setCasse(Monde monde,boolean broken) 
{ 
	// The flag is set before any grid change, so it holds even when monde is null. In that case
	// the grid is never touched. Otherwise the cell is indexed by getCooX()/getCooY(), which must
	// lie inside monde.grille.
	casse = broken;
	// a broken rock obstacle is replaced by four loose rocks
	if (isClassId(101) && monde!=null)
	{
		monde.grille[getCooX()][getCooY()].remove(this);
		monde.grille[getCooX()][getCooY()].add(new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif"));  
   	monde.grille[getCooX()][getCooY()].add(new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif"));  
   	monde.grille[getCooX()][getCooY()].add(new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif"));  
   	monde.grille[getCooX()][getCooY()].add(new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif"));  
	}
}
public boolean getCasse() { return casse;}


}
