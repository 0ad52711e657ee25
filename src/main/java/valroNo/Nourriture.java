/*
 * Defines edible items whose material, weight and nutrition values are chosen in the constructor
 * by model name, with class id 81 for every instance. Six models get values: mushroom, ration,
 * potiron, vomit, pomme and poire. Any other model gets only its names and level 1. Eating lowers
 * the eater's hunger by the nutrition value, and the player receives a message in both languages,
 * with a separate text for vomit.
 */
package valroNo;

import java.awt.Color;

/**

  nutrition

  structure /10
  resistance /25

  poids
  nutrition
*/
public class Nourriture extends Comestible
{
  @Override
  public Nourriture cloneNourriture()
  {
    // Built as a pumpkin placeholder whose constructor values are then overwritten by this item's
    // own fields.
    Nourriture leClone = new Nourriture(false, "potiron", "potiron", "pumpkin", "Comestible", true, "./images/comestible/potiron.gif") ;

    leClone.setStructureMat( getStructureMat() ) ;
    leClone.setResistanceMat( getResistanceMat() ) ;

    leClone.setPoids( getPoids() ) ;
    leClone.setNutrition( getNutrition() ) ;
    leClone.setNiveau( getNiveau() ) ;
    
    leClone.setTrueNames( getTrueName(), getTrueNameE() ) ;
    leClone.setIdentified( getIdentified() ) ;


    //voir si ca marche pour tt les objets
    leClone.setNom( getNom() ) ;
    leClone.setNomE( getNomE() ) ;
    leClone.setCasse( null, getCasse() ) ;//casse
    leClone.setModele( getModele() ) ;

    leClone.setTypeObjet( getTypeObjet() ) ;
    leClone.setVisible( getVisible() ) ;
    leClone.setTileStr( getTileStr() ) ;

    leClone.setColAscii( getColAscii() ) ;
    leClone.setCharAscii( getCharAscii() ) ;

    return leClone ;
  }





  public Nourriture(boolean casse, String modele, String nom, String nomE, String typeObjet, boolean visible, String tileStr)
  {
    super(casse, modele, nom, nomE, typeObjet, visible, tileStr) ;
    
    setClassId(81) ;

    //nutrition (intervalle 100-500)
    if( modele.compareTo("mushroom") == 0 )
    {
      setStructureMat(1) ;
      setResistanceMat(5) ;

      setPoids(1) ;
      setNutrition(100) ;

      setTrueNames(nom, nomE) ;

      setCharAscii( "%" ) ;
      setColAscii( Color.green ) ;
    }

    if( modele.compareTo("ration") == 0 )
    {
      setStructureMat(5) ;
      setResistanceMat(20) ;

      setPoids(5) ;
      setNutrition(500) ;

      setTrueNames(nom, nomE) ;

      setCharAscii( "%" ) ;
      setColAscii( Color.green ) ;
    }

    if( modele.compareTo("potiron") == 0 )
    {
      setStructureMat(10) ;
      setResistanceMat(25) ;

      setPoids(5) ;
      setNutrition(500) ;

      setTrueNames(nom, nomE) ;

      setCharAscii( "%" ) ;
      setColAscii( Color.green ) ;
    }

    // Vomit gives 50 nutrition, the lowest of the six models.
    if( modele.compareTo("vomit") == 0 )
    {
      setStructureMat(1) ;
      setResistanceMat(5) ;

      setPoids(1) ;
      setNutrition(50) ;

      setTrueNames(nom, nomE) ;

      setCharAscii( "%" ) ;
      setColAscii( Color.green ) ;
    }

    if(modele.compareTo("pomme")==0)
    {
      setStructureMat(1) ;
      setResistanceMat(5) ;

      setPoids(1) ;
      setNutrition(100) ;

      setTrueNames(nom, nomE) ;

      setCharAscii("%") ;
      setColAscii(Color.red) ;
    }

    if(modele.compareTo("poire")==0)
    {
      setStructureMat(1) ;
      setResistanceMat(5) ;

      setPoids(1) ;
      setNutrition(100) ;

      setTrueNames(nom, nomE) ;

      setCharAscii("%") ;
      setColAscii(Color.green) ;
    }



    //niveau
    setNiveau(1) ;
  }


  /**
   * Hunger falls by the nutrition value and is floored at zero. At hunger 300, a ration (500)
   * brings it to 0, and a mushroom (100) leaves 200.
   */
  public void effetNourriture(Entite mangeur, Monde monde)
  {
    if( (mangeur.getFaim()-getNutrition()) >= 0 )
    {
      mangeur.setFaim(mangeur.getFaim()-getNutrition()) ;
    }
    else
    {
      mangeur.setFaim(0) ;
    }


    // Messages go only to the player, with a separate text when the model is vomit.
    if( getModele().compareTo("vomit") == 0 )
    {
      if( mangeur == monde.perso )
      {
        monde.message("You're a disgusting person...(you lose " +getNutrition() +" hunger points)", true, "green") ;
        monde.message("Vous etes vraiment repugnant...(diminution de " +getNutrition() +" points de faim)", false, "green") ;
      }
    }
    else
    {
      if( mangeur == monde.perso )
      {
        monde.message("Pas mauvais (diminution de " +getNutrition() +" points de faim)", false, "green") ;
        monde.message("Nice taste...(you lose " +getNutrition() +" hunger points)", true, "green") ;
      }
    }

  }



}
