/*
 * Builds human creatures. The constructor hands its arguments to Creature, marks the instance with
 * class id 161, lists goblinoids (157) as enemies and adds home environment codes. It then sets
 * stats and gear for the exact species "garde", "fermier" or "marchand". A "marchand" also gets
 * gear from Catalog and a chest of goods that becomes its trade chest. Every instance ends with an
 * unlit torch and power derived from intelligence. Cloning rebuilds through the constructor and
 * copies attributes back with setters.
 */
package valroNo;

import java.awt.Color;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Human_Category
    extends Creature {

  public Human_Category(Monde world, boolean mort, String espece, String nom,
                        String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr,
                        String tileStrMort, String cri) {
    super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible,
          tileStr, tileStrMort, cri);
    // GoblinoidCategory lists 161 as an enemy.
    setClassId(161);
    //METTRE ICI LES ESPECES ENNEMIES
    getEnnemiHereditairesAL().add(157); //GoblinoidCategory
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
    if (getEspece().compareTo("garde") == 0) {
      setNiveau(6);
      setForce(7);
      setDexterite(5);
      setIntelligence(5);
      setConstitution(7);
      // Constitution 7 gives 7 * 20 = 140 hit points, and current hit points start at that
      // maximum.
      setMaxHitPts(getConstitution() * 20);
      setCurrentHitPts(getMaxHitPts());
      setVue(7);
      setRapidite(1);
      setPoids(70);
      setPrioriteInitiale(1);
      setPriorite(getPrioriteInitiale());
      setVolant(false);
      miseAJourCREATURE();
      setCharAscii("@");
      setColAscii(new Color(178, 34, 34));
      generateGold(20);
      Arme arme = new Arme(false, "polearm", "Arme d hast", "Polearm", 0,
                           "Objet", true, "./images/weapons/polearm.gif");
      getEquipementVect().add(arme);
      // The weapon goes into the inventory and is also set as equipped, and the armour below
      // follows the same two steps.
      this.setArmeEquipe(arme);
      Armure armure = new Armure(false, "mail", "Cotte de mailles", "Mail armor",
                                 0, "Objet", true, "./images/armors/mail.gif");
      getEquipementVect().add(armure);
      this.setArmureEquipe(armure);
    }

    if (getEspece().compareTo("fermier") == 0) {
      setNiveau(1);
      setForce(6);
      setDexterite(5);
      setIntelligence(4);
      setConstitution(4);
      setMaxHitPts(getConstitution() * 20);
      setCurrentHitPts(getMaxHitPts());
      setVue(7);
      setRapidite(1);
      setPoids(70);
      setPrioriteInitiale(1);
      setPriorite(getPrioriteInitiale());
      setVolant(false);
      miseAJourCREATURE();
      setCharAscii("@");
      setColAscii(new Color(184, 134, 11));
      generateGold(2);
      //ENnemis "héréditaires"
      getRacesHereditairesAL().add("wolf");
      getRacesHereditairesAL().add("warg");
      Arme fourche = new Arme(false, "fourche", "Une fourche", "Fork", 0,
                              "Objet", true, "./images/weapons/fourche.gif");
      getEquipementVect().add(fourche);
      this.setArmeEquipe(fourche);

    }

    if (getEspece().compareTo("marchand") == 0) {
      // Constitution 40 gives 40 * 20 = 800 hit points.
      setNiveau(100);
      setForce(37);
      setDexterite(27);
      setIntelligence(15);
      setConstitution(40);
      setMaxHitPts(getConstitution() * 20);
      setCurrentHitPts(getMaxHitPts());
      setVue(7);
      setRapidite(1);
      setPoids(70);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(false);
      miseAJourCREATURE();
      setCharAscii("@");
      setColAscii(Color.YELLOW);
      // Gold is 250 per point of monde.calculDanger(), so a danger of 3 gives 750. It reads the
      // inherited monde field rather than the world parameter.
      generateGold_EN_A_TOUJOURS(250 * monde.calculDanger()); //GENERATION en fonction du danger
      //GENERATION d'objets équipés

      Catalog.equiperCreatureArme(this);
      Catalog.equiperCreatureArmure(this);
      Catalog.equiperCreatureOutil(this);
      Catalog.equiperCreatureComestible(this);

      //Implémenter classe contenant un objetspécial qui enregistrerait les prix
      Contenant coffreC = new Contenant(monde, false, true, false, 0, false,
                                        false, "coffrestandard",
                                        "Un coffre", "A chest", true,
                                        "./images/contenant/coffrestandardferme.gif",
                                        "./images/contenant/coffrestandardouvert.gif",
                                        "./sons/oldedoor_open.wav",
                                        "./sons/oldedoor_close.wav");
      coffreC.fillChest(monde, true, 30);
      // If the filled chest is empty, the filtering is skipped and the empty chest still becomes
      // the trade chest.
      if (!coffreC.getContenu().isEmpty()) {
        // The contents are walked through an Enumeration over a copy while items with class id 73
        // are removed from the chest's own collection, so removal does not shift the walk; the
        // catch below swallows a NoSuchElementException if it runs out.
        Enumeration e = new Vector(coffreC.getContenu()).elements();
        while (e.hasMoreElements()) {
          try {
            Entite objet = (Entite) e.nextElement();
            // les objets spéciaux ne sont pas mis en vente
            if (objet.isClassId(73)) {
              coffreC.getContenu().remove(objet);
            }
            // Runs for each item in the copy, including those just removed from the chest, so
            // every item left for sale is marked identified.
            objet.setIdentified(true);
          }
          catch (NoSuchElementException exc) {
          }
        }
      }
      // The chest is recorded as the trade chest and also carried in the equipment list.
      this.setCoffreCommerce(coffreC); //AJOUT du coffre comme variable d'occurrence
      this.getEquipementVect().add(coffreC);

    }

    // Sits outside every branch, so every Human_Category, including one built by the clone method,
    // gets an unlit torch.
    Outil torch = new Outil(false, "torche", "Une torche", "Torch", 0, "Objet",
                            true, "./images/outils/torche.gif");
    torch.setAlume(false);
    getEquipementVect().add(torch);
    // Power is intelligence times 2: 10 for a garde, 8 for a fermier and 30 for a marchand.
    setMaxPower(getIntelligence() * 2);
    setCurrentPower(getMaxPower()); //SORTS !
  }

/**
 * The skeleton arguments match no species branch, so the new instance gets no species stats, gold
 * or weapon. The constructor still adds enemy ids, with 150 because hostility is passed as true,
 * plus environments and the common torch. The setters then copy this creature's species, names,
 * attributes, hit points, power, equipped items and lists.
 */
@Override
public Human_Category cloneHuman_Category()
 {
  Human_Category leClone;
 leClone=new Human_Category(monde,false,"lesser skeleton","Un squelette", "A skeleton", true, "Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");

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
}  //FIN clone

  /**
   * Hunger drops by weight times 20, never below 0. A human of weight 70 removes 1400, so a hunger
   * of 1000 becomes 0 and 2000 becomes 600. Both messages appear only when the eater is
   * monde.perso.
   */
  @Override
  public void effetNourriture(Entite mangeur, Monde monde) {
//METTRE ICI LES EFFETS DE LA NOURRITURE  (+force, +vie...)
    if ( (mangeur.getFaim() - this.getPoids() * 20) >= 0) {
      mangeur.setFaim(mangeur.getFaim() -
                      this.getPoids() * 20);
    }
    else {
      mangeur.setFaim(0);
    }
    if (mangeur == monde.perso) {
      monde.message("Vous devriez avoir honte de manger ça...(diminution de " +
                    this.getPoids() * 20 +
                    " points de faim)", false, "green");
    }
    if (mangeur == monde.perso) {
      monde.message("How can you eat that !? Shame on you...(you lose " +
                    this.getPoids() * 20 +
                    " hunger points)", true, "green");
    }

  }

}
