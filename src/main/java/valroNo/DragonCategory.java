/*
 * Defines a dragon-like creature type with class id 155 and a fixed list of hereditary enemy class
 * ids. For four exact species strings the constructor applies a preset block of level, stats, hit
 * points, flight, glyph, colour, gold and spells; any other species keeps the superclass values.
 * Power is derived from intelligence only after that block, so the species intelligence feeds it.
 * The copy method builds a throwaway instance and overwrites its fields from this one. Eating one
 * lowers the eater's hunger by twenty times the dragon's weight, never below zero.
 */
package valroNo;

import java.awt.Color;

public class DragonCategory extends Creature
{
  public DragonCategory(Monde world,boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri)
  {
    super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
    setClassId(155);
    // Only hostile dragons count class 150 as an enemy; the other enemy ids are added whatever the
    // hostility.
    if(hostiliteBol)
    {
      getEnnemiHereditairesAL().add(Integer.valueOf(150));
    }
    getEnnemiHereditairesAL().add(Integer.valueOf(157));
    getEnnemiHereditairesAL().add(Integer.valueOf(151));
    getEnnemiHereditairesAL().add(Integer.valueOf(152));
    getEnnemiHereditairesAL().add(Integer.valueOf(158));
    getEnnemiHereditairesAL().add(Integer.valueOf(161));
    getEnnemiHereditairesAL().add(Integer.valueOf(163));
    getEnnemiHereditairesAL().add(Integer.valueOf(164)); // Dwarf_Category
    setPeutManipuler(true);
    setPeutParler(true);
    setSapiens(true);
    // This replaces the whole environment list, whereas the dwarf class appends ids to the list it
    // inherits.
    setNaturalEnvironnement(TypesStratMap.tousLesTypesNat());
    /** Attributs speciaux */
    if(getEspece().compareTo("dragonancientgreen")==0)
    {
      // Each species test is an exact, case-sensitive compareTo match. The four ifs are
      // independent, but the strings differ, so at most one block runs.
      setNiveau(40);
      setForce(21);
      setDexterite(7);
      setIntelligence(7);
      setConstitution(21);
      // Constitution must already be set: for example 21 * 20 gives 420 maximum hit points.
      // Current hit points are then set equal to that, so the creature starts at full health.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(6);
      setRapidite(1);
      setPoids(5000);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(true);
      miseAJourCREATURE();
      setCharAscii("D");
      setColAscii(Color.green);
      // The gold amount grows with rank: 50 for green and black, 250 for ancient red and 500 for
      // the lord red.
      generateGold(50);
      // SORTS
      getMemSorts().add(new Spell("healing","Soin", "Healing", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
    }
    if(getEspece().compareTo("dragonancientblack")==0)
    {
      setNiveau(30);
      setForce(19);
      setDexterite(5);
      setIntelligence(5);
      setConstitution(20);
      // Here the maximum is 20 * 20 = 400 hit points.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(6);
      setRapidite(1);
      setPoids(3000);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(true);
      miseAJourCREATURE();
      setCharAscii("D");
      setColAscii(Color.black);
      generateGold(50);
      // SORTS
      getMemSorts().add(new Spell("healing","Soin", "Healing", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
    }
    if(getEspece().compareTo("dragonancientlordred")==0)
    {
      setNiveau(50);
      setForce(27);
      setDexterite(5);
      setIntelligence(10);
      setConstitution(27);
      // This is the strongest preset, with 27 * 20 = 540 hit points, and like the ancient red it
      // learns firebolt as well as healing.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(6);
      setRapidite(1);
      setPoids(6000);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(true);
      miseAJourCREATURE();
      setCharAscii("D");
      setColAscii(Color.red);
      generateGold(500);
      // SORTS
      getMemSorts().add(new Spell("healing","Soin", "Healing", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
      // Only the two red species get this second spell.
      getMemSorts().add(new Spell("firebolt","Trait de feu", "Firebolt", "./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
    }
    if(getEspece().compareTo("dragonancientred")==0)
    {
      setNiveau(40);
      setForce(21);
      setDexterite(7);
      setIntelligence(7);
      setConstitution(24);
      // Here the maximum is 24 * 20 = 480 hit points.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(6);
      setRapidite(1);
      setPoids(4000);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(true);
      miseAJourCREATURE();
      setCharAscii("D");
      setColAscii(Color.red);
      generateGold(250);
      // SORTS
      getMemSorts().add(new Spell("healing","Soin", "Healing", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
      getMemSorts().add(new Spell("firebolt","Trait de feu", "Firebolt", "./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
    }
    
    // For example the lord red has intelligence 10, so its power is 20. An unmatched species uses
    // the intelligence left by the superclass constructor.
    setMaxPower(getIntelligence()*2);
    setCurrentPower(getMaxPower());
  }
  
  /**
   * The constructor arguments only bring the instance into being. Species "lesser skeleton"
   * matches no preset block, and because hostility is true class 150 joins its enemy list, which
   * the enemy-list setter below later replaces.
   */
  @Override
  public DragonCategory cloneDragonCategory()
  {
    DragonCategory leClone = new DragonCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
    leClone.setNaturalEnvironnement(getNaturalEnvironnement());
    leClone.setPeutManipuler(getPeutManipuler());
		leClone.setPeutParler(getPeutParler());
    leClone.setSapiens(getSapiens());
    // Lists are handed over by reference from the getters, so the clone and the original may
    // share the same spell list and enemy list; setEquipementVect copies the equipment list.
    leClone.setMemSorts(getMemSorts());
    leClone.setArmureEquipe(getArmureEquipe());
    leClone.setArmeEquipe(getArmeEquipe());
    leClone.setEquipementVect(getEquipementVect());
    leClone.setPasseMuraille(getPasseMuraille());
    leClone.setRegenere(getRegenere());
    leClone.setNightvision(getNightvision());
    leClone.setMaxPower(getMaxPower());
    // Current power, current hit points and priority are copied as they stand, so a wounded or
    // drained original yields a wounded or drained copy.
    leClone.setCurrentPower(getCurrentPower());
    // The dead flag passed to the constructor is false, and this line overrides it with the
    // original's state.
    leClone.setMort(getMort());
    leClone.setEspece(getEspece());
    leClone.setNom(getNom());
    leClone.setNomE(getNomE());
    leClone.setHostilite(getHostilite());
    leClone.setTypeObjet(getTypeObjet());
    leClone.setVisible(getVisible());
    leClone.setTileStr(getTileStr());
    leClone.setTileStrMort(getTileStrMort());
		leClone.setCri(getCri());
    leClone.setNiveau(getNiveau());
    leClone.setForce(getForce());
    leClone.setDexterite(getDexterite());
    leClone.setIntelligence(getIntelligence());
    leClone.setConstitution(getConstitution());
    leClone.setBaseAtk(getBaseAtk());
    leClone.setBaseDef(getBaseDef());
    leClone.setMaxHitPts(getMaxHitPts());
    leClone.setCurrentHitPts(getCurrentHitPts());
    leClone.setVue(getVue());
    leClone.setRapidite(getRapidite());
    leClone.setVolant(getVolant());
    leClone.setPoids(getPoids());
    leClone.setPrioriteInitiale(getPrioriteInitiale());
    leClone.setPriorite(getPriorite());
    leClone.setEnnemiHereditairesAL(getEnnemiHereditairesAL());
		leClone.setZoneAGarder(getZoneAGarder());
    leClone.setAquatique(getAquatique());
    leClone.setTerrien(getTerrien());
    leClone.setRacesHereditairesAL(getRacesHereditairesAL());
    leClone.setColAscii(getColAscii());
    leClone.setCharAscii(getCharAscii());
    return leClone;
  }
  
  /**
   * For example, an eater with 1000 hunger who eats a green dragon (weight 5000) would drop by
   * 100000, so the guard clamps hunger to 0 instead of going negative.
   */
  @Override
  public void effetNourriture(Entite mangeur,Monde monde)
  {
    if(mangeur.getFaim()-(getPoids()*20)>=0)
      mangeur.setFaim(mangeur.getFaim()-(getPoids()*20));
    else
      mangeur.setFaim(0);
    // The test is reference equality with the world's player, so only the player sees the two
    // messages, French then English, told apart by the boolean flag.
    if(mangeur==monde.perso)
    {
      monde.message("Ca a un gout bizarre...(diminution de "+(getPoids()*20)+" points de faim)",false,"green");
      monde.message("Weird taste...(you lose "+(getPoids()*20)+" hunger points)",true,"green");
    }
  }
  
}
