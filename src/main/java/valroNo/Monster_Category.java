/*
 * Builds monster creatures. Every instance gets class id 160, lists 152 among its hereditary
 * enemies, adds 150 as well when hostile, and cannot manipulate, speak or count as sapiens. Only
 * species "swampmonster" gets habitat, level, stats, a spell and gold here. Power is then derived
 * from intelligence for every species. cloneMonster_Category copies an instance field by field,
 * and effetNourriture applies the effect of eating this creature to the eater.
 */
package valroNo;

import java.awt.Color;

public class Monster_Category extends Creature
{

  public Monster_Category(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri)
  {
    super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri) ;
    setClassId(160) ;


    getEnnemiHereditairesAL().add(Integer.valueOf(152)) ;//toutes les creatures sont ennemies avec les monstres
    // Only hostile monsters add 150 to their enemy list.
    if( hostiliteBol == true )//+ parce que je suis ennemi avec les creatures
    {
      getEnnemiHereditairesAL().add(Integer.valueOf(150)) ;
    }


    setPeutManipuler(false) ;
    setPeutParler(false) ;
    setSapiens(false) ;


    // Any other species skips this block and gets no habitat, level or stats from this
    // constructor.
    if( getEspece().compareTo("swampmonster") == 0 )
    {
      //natural habitat
      getNaturalEnvironnement().add(Integer.valueOf(2)) ;//plaine
      getNaturalEnvironnement().add(Integer.valueOf(5)) ;//foret
      getNaturalEnvironnement().add(Integer.valueOf(7)) ;//ville

      // Overrides the false set above, for swamp monsters only.
      setPeutManipuler(true) ;

      //niveau
      setNiveau(7) ;

      //caracteristiques
      setForce(6) ;
      setDexterite(7) ;
      setIntelligence(5) ;
      setConstitution(8) ;

      //hitpts
      setMaxHitPts(getConstitution()*20) ;
      setCurrentHitPts(getMaxHitPts()) ;

      setVue(7) ;//vue
      setRapidite(2) ;//rapidite d'action, pour neutral ou hostile a distance
      setPoids(100) ;
      setPrioriteInitiale(2) ;
      setPriorite(getPrioriteInitiale()) ;

      setVolant(false) ;

      miseAJourCREATURE() ;

      //ascii
      setCharAscii("m") ;
      setColAscii(Color.white) ;

      generateGold(5) ;

      //sort
      getMemSorts().add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/soin.gif")) ;
    }

    //power
    setMaxPower(getIntelligence()*2) ;//int 5 : power de 10
    setCurrentPower(getMaxPower()) ;

  }


  /**
   * The clone is built with species "lesser skeleton", so the constructor's swampmonster block
   * never runs for it. Because the constructor's hostility argument is true, 150 is first added to
   * the clone's enemy list, and setEnnemiHereditairesAL later overwrites that list.
   */
  public Monster_Category cloneMonster_Category()
  {
    // Built as a "lesser skeleton" and then overwritten field by field. Lists and equipped items
    // are passed by reference, so the clone may share them with the original; setEquipementVect
    // copies the equipment list.
    Monster_Category leClone = new Monster_Category(monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav") ;


    leClone.setNaturalEnvironnement(getNaturalEnvironnement()) ;
    leClone.setPeutManipuler(getPeutManipuler()) ;
    leClone.setPeutParler(getPeutParler()) ;
    leClone.setSapiens(getSapiens()) ;
    leClone.setMemSorts(getMemSorts()) ;
    leClone.setArmureEquipe(getArmureEquipe()) ;
    leClone.setArmeEquipe(getArmeEquipe()) ;
    leClone.setEquipementVect(getEquipementVect()) ;
    leClone.setPasseMuraille(getPasseMuraille()) ;
    leClone.setRegenere(getRegenere()) ;
    leClone.setNightvision(getNightvision()) ;

    // Maximum values are set before current ones for both power and hit points, so each current
    // value is copied after its maximum.
    leClone.setMaxPower( getMaxPower() ) ;
    leClone.setCurrentPower( getCurrentPower() ) ;

    // These identity fields overwrite the placeholder skeleton's constructor arguments.
    leClone.setMort(getMort()) ;
    leClone.setEspece(getEspece()) ;
    leClone.setNom(getNom()) ;
    leClone.setNomE(getNomE()) ;
    leClone.setHostilite(getHostilite()) ;
    leClone.setTypeObjet(getTypeObjet()) ;
    leClone.setVisible(getVisible()) ;
    leClone.setTileStr(getTileStr()) ;
    leClone.setTileStrMort(getTileStrMort()) ;
    leClone.setCri(getCri()) ;
    leClone.setNiveau( getNiveau() ) ;
    leClone.setForce( getForce() ) ;
    leClone.setDexterite( getDexterite() ) ;
    leClone.setIntelligence( getIntelligence() ) ;
    leClone.setConstitution( getConstitution() ) ;
    leClone.setBaseAtk( getBaseAtk() ) ;
    leClone.setBaseDef( getBaseDef() ) ;
    leClone.setMaxHitPts( getMaxHitPts() ) ;
    leClone.setCurrentHitPts( getCurrentHitPts() ) ;
    leClone.setVue(getVue()) ;
    leClone.setRapidite(getRapidite()) ;
    leClone.setVolant(getVolant()) ;
    leClone.setPoids(getPoids()) ;
    leClone.setPrioriteInitiale(getPrioriteInitiale()) ;
    leClone.setPriorite(getPriorite()) ;
    leClone.setEnnemiHereditairesAL(getEnnemiHereditairesAL()) ;
    leClone.setZoneAGarder(getZoneAGarder()) ;
    leClone.setRacesHereditairesAL(getRacesHereditairesAL()) ;
    leClone.setColAscii(getColAscii()) ;
    leClone.setCharAscii(getCharAscii()) ;
                                      
    leClone.setAquatique(getAquatique()) ;
    leClone.setTerrien(getTerrien()) ;

    return leClone ;
  }


  /**
   * Hunger drops by twenty times the creature's weight and is floored at zero, so a 100-weight
   * swamp monster removes 2000 points. Only the player receives the messages, which are given in
   * French and English.
   */
  public void effetNourriture(Entite mangeur, Monde monde)
  {
    if( (mangeur.getFaim()-getPoids()*20) >= 0 )
    {
      mangeur.setFaim(mangeur.getFaim()-getPoids()*20) ;
    }
    else
    {
      mangeur.setFaim(0) ;
    }


    if( mangeur == monde.perso )
    {
      monde.message("Ca a un gout bizarre...(diminution de " +( getPoids()*20)+ " points de faim)", false, "green") ;
      monde.message("Weird taste...(you lose " +( getPoids()*20)+ " hunger points)", true, "green") ;
    }
  }


}
