/*
 * Defines a dwarf creature type with class id 164, the id the dragon class lists among its
 * enemies. Dwarves treat class 157 as an enemy, and also 150 when hostile. The constructor adds
 * six environment ids to the inherited list and sets power from intelligence, with no per-species
 * stats. Copying and eating follow the same pattern as the dragon class.
 */
package valroNo;

public class Dwarf_Category extends Creature
{
  public Dwarf_Category(Monde world,boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri)
  {
    super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
    setClassId(164);
    // Class 157 is added for every dwarf, before the hostility-dependent 150.
    getEnnemiHereditairesAL().add(Integer.valueOf(157));
    if(hostiliteBol)
    {
      getEnnemiHereditairesAL().add(Integer.valueOf(150));
    }
    setPeutManipuler(true);
    setPeutParler(true);
    setSapiens(true);
    // The ids are appended to the list returned by the getter, so any ids already there stay. The
    // ids added are 1 to 5 and 7; 6 is not among them.
    getNaturalEnvironnement().add(Integer.valueOf(1));
    getNaturalEnvironnement().add(Integer.valueOf(2));
    getNaturalEnvironnement().add(Integer.valueOf(3));
    getNaturalEnvironnement().add(Integer.valueOf(4));
    getNaturalEnvironnement().add(Integer.valueOf(5));
    getNaturalEnvironnement().add(Integer.valueOf(7));
    /** Attributs speciaux */
    setMaxPower(getIntelligence()*2);
    // With no stats set in this class, maximum power is twice the intelligence left by the
    // superclass, and current power starts full.
    setCurrentPower(getMaxPower());
  }
  
  /**
   * Hit points, power and priority are copied at their current values rather than reset, so the
   * copy matches the original's present condition.
   */
  @Override
  public Dwarf_Category cloneDwarf_Category()
  {
    // The skeleton arguments only create the instance; the copies below replace them, and
    // collections are shared by reference, but for the equipment list (setEquipementVect copies it).
    Dwarf_Category leClone = new Dwarf_Category(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
    leClone.setNaturalEnvironnement(getNaturalEnvironnement());
    leClone.setPeutManipuler(getPeutManipuler());
		leClone.setPeutParler(getPeutParler());
    leClone.setSapiens(getSapiens());
    leClone.setMemSorts(getMemSorts());
    leClone.setArmureEquipe(getArmureEquipe());
    leClone.setArmeEquipe(getArmeEquipe());
    leClone.setEquipementVect(getEquipementVect());
    leClone.setPasseMuraille(getPasseMuraille());
    leClone.setRegenere(getRegenere());
    leClone.setNightvision(getNightvision());
    leClone.setMaxPower(getMaxPower());
    leClone.setCurrentPower(getCurrentPower());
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
    leClone.setRacesHereditairesAL(getRacesHereditairesAL());
    leClone.setColAscii(getColAscii());
    leClone.setCharAscii(getCharAscii());
    leClone.setAquatique(getAquatique());
    leClone.setTerrien(getTerrien());
    return leClone;
  }
  
  @Override
  public void effetNourriture(Entite mangeur,Monde monde)
  {
    // Hunger drops by twenty times the dwarf's weight and is clamped at zero when the subtraction
    // would go negative.
    if(mangeur.getFaim()-(getPoids()*20)>=0)
      mangeur.setFaim(mangeur.getFaim()-(getPoids()*20));
    else
      mangeur.setFaim(0);
    // The messages appear only when the eater is the very object held as the world's player.
    if(mangeur==monde.perso)
    {
      monde.message("Vous devriez avoir honte de manger ça...(diminution de "+(getPoids()*20)+" points de faim)",false,"green");
      monde.message("How can you eat that !? Shame on you...(you lose "+(getPoids()*20)+" hunger points)",true,"green");
    }
  }
}
