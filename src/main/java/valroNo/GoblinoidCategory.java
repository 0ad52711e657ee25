/*
 * Builds goblinoid creatures. The constructor passes its arguments up to Creature and tags the
 * instance with class id 157. It then registers enemy class ids and home environment codes, and
 * fills in stats, glyph, gold and gear for the exact species string "lesser orc" or "gobelin".
 * Spell power is derived last from whatever intelligence has been set. The clone method rebuilds
 * through this constructor and copies attributes back with setters, and effetNourriture applies
 * the hunger effect of eating the body.
 */
package valroNo;

import java.awt.Color;

public class GoblinoidCategory
    extends Creature {

  public GoblinoidCategory(Monde world, boolean mort, String espece, String nom,
                           String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr,
                           String tileStrMort, String cri) {
    super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible,
          tileStr, tileStrMort, cri);
    // Human_Category lists 157 as an enemy, and 161 added next is Human_Category's own class id.
    setClassId(157);
    getEnnemiHereditairesAL().add(161);
    getEnnemiHereditairesAL().add(163);
    getEnnemiHereditairesAL().add(164);

    //IL FAUT AJOUTER LA RACE A LA CLASSE D'HOSTILITE DE CETTE CREATURE ! SINON CA VA AVOIR DES PROBLEMES !!!
    if (hostiliteBol) {
      getEnnemiHereditairesAL().add(150); //HOSTILITEGENERALE
    }

    setPeutManipuler(true);
    setPeutParler(true);
    setSapiens(true);

    getNaturalEnvironnement().add(1);
    getNaturalEnvironnement().add(2);
    getNaturalEnvironnement().add(3);
    getNaturalEnvironnement().add(4);
    getNaturalEnvironnement().add(5);
    getNaturalEnvironnement().add(7);
    //SELON L'ESPECE CHOISIE
    if (getEspece().compareTo("lesser orc") == 0) {
      setNiveau(2);
      setForce(6);
      setDexterite(5);
      setIntelligence(5);
      setConstitution(5);
      // Hit points are constitution times 20, so a lesser orc has 5 * 20 = 100 and a gobelin 4 *
      // 20 = 80, and the next line starts each at full health.
      setMaxHitPts(getConstitution() * 20);
      setCurrentHitPts(getMaxHitPts());
      setVue(6);
      setRapidite(1);
      setPoids(60);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(false);
      // Called once level, attributes, hit points, sight, speed, weight and priority are in place,
      // and before the glyph and items are set.
      miseAJourCREATURE();
      setCharAscii("G");
      setColAscii(Color.white);
      generateGold(2);
      // The torch is carried unlit, and only the lesser orc also gets a healing potion.
      Outil torch = new Outil(false, "torche", "Une torche", "Torch", 0,
                              "Objet", true, "./images/outils/torche.gif");
      torch.setAlume(false);
      getEquipementVect().add(torch);
      getEquipementVect().add(new Boisson(false, "mediumhealingpotion",
                                          "potion", "potion", "Comestible", true,
                                          "./images/comestible/potionrouge.gif"));
      getEnnemiHereditairesAL().add(163);
      getEnnemiHereditairesAL().add(164);
    }

    if (getEspece().compareTo("gobelin") == 0) {
      setNiveau(1);
      setForce(3);
      setDexterite(6);
      setIntelligence(6);
      setConstitution(4);
      setMaxHitPts(getConstitution() * 20);
      setCurrentHitPts(getMaxHitPts());
      setVue(5);
      setRapidite(1);
      setPoids(40);
      setPrioriteInitiale(1);
      setPriorite(getPrioriteInitiale());
      setVolant(false);
      miseAJourCREATURE();
      setCharAscii("g");
      setColAscii(Color.white);
      generateGold(2);
      Outil torch = new Outil(false, "torche", "Une torche", "Torch", 0,
                              "Objet", true, "./images/outils/torche.gif");
      torch.setAlume(false);
      getEquipementVect().add(torch);
    }

    // Runs for every species after any branch has set intelligence: a lesser orc gets 5 * 2 = 10
    // power and a gobelin 6 * 2 = 12, with current power starting full.
    setMaxPower(getIntelligence() * 2);
    setCurrentPower(getMaxPower()); //SORTS !
  }

/**
 * The skeleton arguments match neither species branch, so the new instance gets no stats, gold or
 * items from the constructor. It still gets environment codes and enemy ids, including 150 because
 * hostility is passed as true. The setters then bring over this creature's species, names,
 * attributes, hit points, power and lists.
 */
@Override
public GoblinoidCategory cloneGoblinoidCategory()
 {
  GoblinoidCategory leClone;
 leClone=new GoblinoidCategory(monde,false,"lesser skeleton","Un squelette", "A skeleton", true, "Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");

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
   * Lowers the eater's hunger by this body's weight times 20, floored at 0. For example, a lesser
   * orc of weight 60 takes off 1200, so a hunger of 500 becomes 0. The French and English messages
   * appear only when the eater is monde.perso.
   */
  @Override
  public void effetNourriture(Entite mangeur, Monde monde)
   {
//METTRE ICI LES EFFETS DE LA NOURRITURE  (+force, +vie...)
    if((mangeur.getFaim()-this.getPoids()*20)>=0) mangeur.setFaim(mangeur.getFaim()-this.getPoids()*20);
    else mangeur.setFaim(0);
    if(mangeur==monde.perso) monde.message("Ca a un gout bizarre...(diminution de "+this.getPoids()*20+" points de faim)", false, "green");
    if(mangeur==monde.perso) monde.message("Weird taste...(you lose "+this.getPoids()*20+" hunger points)", true, "green");
   }//FIN mange
}
