/*
 * Builds humanoid creatures with class id 158, whose only enemy id from this constructor is 150
 * when hostile. Only the exact species "troll" gets environments, night vision, regeneration,
 * stats, gold and a healing spell, while power is derived from intelligence for every species.
 * Cloning rebuilds through the constructor and copies attributes with setters, and effetNourriture
 * lowers the eater's hunger.
 */
package valroNo;

import java.awt.Color;

public class HumanoidCategory
    extends Creature {
  public HumanoidCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort,String cri) {
    super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet,visible, tileStr, tileStrMort, cri);
setClassId(158);
        //IL FAUT AJOUTER LA RACE A LA CLASSE D'HOSTILITE DE CETTE CREATURE ! SINON CA VA AVOIR DES PROBLEMES !!!
        if(hostiliteBol) getEnnemiHereditairesAL().add(150); //HOSTILITEGENERALE

        setPeutManipuler(true);
        setPeutParler(true);
        setSapiens(true);

// Exact, case-sensitive match. Any other species gets no environment codes at all, since they are
// added only in this branch, and trolls do not get code 4.
if(getEspece().compareTo("troll") == 0) {
          getNaturalEnvironnement().add(1);
          getNaturalEnvironnement().add(2);
          getNaturalEnvironnement().add(3);
          getNaturalEnvironnement().add(5);
          getNaturalEnvironnement().add(7);
          this.setNightvision(true);
          this.setRegenere(true);
          //SELON L'ESPECE CHOISIE
            this.setNiveau(7);
            this.setForce(8);
            this.setDexterite(7);
            this.setIntelligence(3);
            this.setConstitution(8);
            // Constitution 8 gives 8 * 20 = 160 hit points, and current hit points are set to that
            // maximum.
            setMaxHitPts(getConstitution() * 20);
            this.setCurrentHitPts(this.getMaxHitPts());
            this.setVue(5);
            this.setRapidite(2);
            this.setPoids(200);
            this.setPrioriteInitiale(2);
            this.setPriorite(getPrioriteInitiale());
            this.setVolant(false);
            miseAJourCREATURE();
            this.setCharAscii("t");
            this.setColAscii(Color.green);
            generateGold(10);
            // Trolls start with one memorised healing spell.
            this.getMemSorts().add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));

} //FIN troll

                //COMPETENCES EN FONCTION DE L'ESPECE
            setMaxPower(getIntelligence()*2);
            // Current power starts at the maximum just set from intelligence times 2, which for a
            // troll is 3 * 2 = 6.
            this.setCurrentPower(getMaxPower()); //SORTS !
 }

 /**
  * Skeleton arguments match no species branch, so the new instance gets no troll stats,
  * environments or spell from the constructor, while hostility passed as true adds 150 to its
  * enemy list. The setters then copy this creature's species, names, attributes, hit points, power
  * and lists.
  */
 @Override
 public HumanoidCategory cloneHumanoidCategory()
  {
   HumanoidCategory leClone;
  leClone=new HumanoidCategory(monde,false,"lesser skeleton","Un squelette", "A skeleton", true, "Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");

  //NE PAS CLONER ICI EQUIPEMENTVECT ET LES OBJETS DEDANS !!!!
  leClone.setNaturalEnvironnement(getNaturalEnvironnement());
leClone.setPeutManipuler(getPeutManipuler());
leClone.setPeutParler(getPeutParler());
  leClone.setSapiens(getSapiens());
  // The collections passed here are the same objects as this creature's, so the clone shares them
  // rather than getting copies; only setEquipementVect copies the equipment list.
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
  } //FIN clone

    /**
     * Hunger falls by weight times 20, floored at 0, so a troll of weight 200 removes 4000. The
     * messages show only when monde.perso is the eater.
     */
    @Override
    public void effetNourriture(Entite mangeur, Monde monde)
     {
  //METTRE ICI LES EFFETS DE LA NOURRITURE  (+force, +vie...)
      if((mangeur.getFaim()-this.getPoids()*20)>=0) mangeur.setFaim(mangeur.getFaim()-this.getPoids()*20);
      else mangeur.setFaim(0);
      if(mangeur==monde.perso) monde.message("Plutot gouteux...(diminution de "+this.getPoids()*20+" points de faim)", false, "green");
      if(mangeur==monde.perso) monde.message("Weird taste...(you lose "+this.getPoids()*20+" hunger points)", true, "green");
     }//FIN mange

}
