/*
 * Builds wall-like obstacles whose physical and display properties depend on the model name. A
 * model name matching none of the six handled keeps whatever Obstacle set up. cloneWall builds a
 * statue and then overwrites it with this wall's properties.
 */
package valroNo;

import java.awt.Color;

//Class Wall
public class Wall extends Obstacle
  {
  public Wall(boolean casse, String modele, String nom, String nomE,
    String typeObjet, boolean visible, String tileStr, String tileStrCasse)
      {
      super( casse, modele, nom, nomE, typeObjet, visible, tileStr, tileStrCasse);
      
      // Each model check is a separate exact, case-sensitive comparison; at most one matches
      // because the names differ.
      this.setClassId(101);
      //WALL COMMON
      //Fence
      if (modele.compareTo("fence")==0)
      	{
  	    //Propriétés Physiques
	    	this.setResistanceMat(100);
	    	this.setStructureMat(150);
	    	this.setPoids(100);
	    	this.setAmovible(false);
				// The fence is the only model marked small, and only the fence and the boulder are
				// transparent.
				this.setTransparent(true);
  		 	this.setColAscii(new Color(190,190,190));
				this.setCharAscii("#");
				this.setPetiteTaille(true);
        }
			//standardwall
      if (modele.compareTo("standardwall")==0)
      	{
  	    //Propriétés Physiques
	    	this.setResistanceMat(300);// comme la pierre
	    	this.setStructureMat(500);
	    	this.setPoids(500);
	    	this.setAmovible(false);
				this.setTransparent(false);
  		 	this.setColAscii(new Color(255,255,255));
				this.setCharAscii("#");
        }
			//indestructiblewall
      if (modele.compareTo("indestructiblewall")==0)
      	{
  	    //Propriétés Physiques
	    	this.setResistanceMat(1000000000);
	    	this.setStructureMat(1000000000);
	    	this.setPoids(500);
	    	this.setAmovible(false);
				this.setTransparent(false);
  		 	this.setColAscii(Color.black);
				this.setCharAscii("#");
        }
			//colonne
      if (modele.compareTo("colonne")==0)
      	{
  	    //Propriétés Physiques
	    	this.setResistanceMat(300);// comme la pierre
	    	this.setStructureMat(500);
	    	this.setPoids(1000);
	    	this.setAmovible(false);
				this.setTransparent(false);
  		 	this.setColAscii(new Color(255,255,255));
				char c='\u03aa';
				this.setCharAscii(Character.toString(c));
        }
			//statue
      if (modele.compareTo("statue")==0)
      	{
  	    //Propriétés Physiques
	    	this.setResistanceMat(300);// comme la pierre
	    	this.setStructureMat(600);
	    	this.setPoids(500);
	    	// Statues and boulders are the only movable models.
	    	this.setAmovible(true);
				this.setTransparent(false);
  		 	this.setColAscii(new Color(255,255,255));
				this.setCharAscii("§");
        }

			//boulder
      if (modele.compareTo("boulder")==0)
      	{
  	    //Propriétés Physiques
	    	this.setResistanceMat(150);// comme la pierre
	    	this.setStructureMat(150);
	    	this.setPoids(200);
	    	this.setAmovible(true);
				this.setTransparent(true);
  		 	this.setColAscii(new Color(255,255,255));
				char c='▪';
				this.setCharAscii(Character.toString(c));
        }
      }

  public Wall cloneWall() 
  	{
  	// A wall of any model is cloned by first building a statue, whose statue settings are then
  	// replaced by the copies below.
  	Wall leClone =new Wall(false,"statue","statue","statue","Obstacle",true,"./images/deco/s3b.gif",
    		"./images/walls/rocks.gif");
  	//Obstacle
  	leClone.setPetiteTaille(this.getPetiteTaille());
		leClone.setModele(this.getModele());
		//Entite
		leClone.setNom(this.getNom());
  	leClone.setNomE(this.getNomE());
  	leClone.setCasse(null,this.getCasse());
  	leClone.setTypeObjet(this.getTypeObjet());
  	leClone.setVisible(this.getVisible());
  	leClone.setTileStr(this.getTileStr());
    leClone.setTileStrCasse(this.getTileStrCasse());
  	//EntitePhysique
  	leClone.setResistanceMat(this.getResistanceMat());
  	leClone.setStructureMat(this.getStructureMat());
  	leClone.setPoids(this.getPoids());
  	leClone.setAmovible(this.getAmovible());
  	leClone.setTransparent(this.getTransparent());
  	//EntiteAapparence
  	leClone.setColAscii(this.getColAscii());
  	leClone.setCharAscii(this.getCharAscii());
  	return leClone;
  	}
}
