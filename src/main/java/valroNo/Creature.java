/*
 * Models one game creature: its stats, timed states, inventory, enemy lists, perception and
 * movement, and its part of the turn loop. tour_Creature first ticks effects through
 * updateETATSCREATURE. boucleACTIONS then runs one step per point of rapidite, and each step calls
 * the Brain, checks the ground and re-derives stats in miseAJourCREATURE; afterwards the turn
 * passes to the next creature in the active list. radar traces Bresenham lines into a half-plane
 * chosen by orientation and fills three index-aligned lists: seen entities, their distances and
 * their positions. procedureACTION carries out a numbered decision; mouvement picks a neighbour
 * with chercheVersCible, vets it with analyseMouvementArrivee, moves the creature in monde.grille
 * and recomputes orientation.
 */
package valroNo;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Creature du jeu : etats, statistiques, perception, deplacement et actions
 */

public class Creature extends Entite {

    /**
     * class attributes
     */
    // List of surrounding terrain tiles types that make the creature least stressed
    // Liste des types de terrain voisin qui sont les plus favorables a la creature
    private ArrayList naturalEnvironnement = new ArrayList();

    /**
     * Returns the live list rather than a copy. isNaturalEnvironnement casts every element to
     * Integer, so storing anything else here makes the next check throw ClassCastException.
     */
    public ArrayList getNaturalEnvironnement() {
        return naturalEnvironnement;
    }

    /**
     * Replaces the reference, so the caller's list and this creature's list become the same object
     * from then on.
     */
    public void setNaturalEnvironnement(ArrayList n) {
        naturalEnvironnement = n;
    }

    /**
     * true if the passed int matches one of the terrain types in the naturalEnvironnement arraylist
     * true si le int passe en argument est egal a un des types de terrain dans l arraylist environnement naturel de la creature
     *
     * @param n
     * @return
     */
    public boolean isNaturalEnvironnement(int n) {
        // Scans the whole list with no early exit and keeps true once any entry matches. An empty
        // list gives false, and duplicate entries change nothing. Example: with entries 3 and 7, n
        // = 7 returns true and n = 5 returns false.
        boolean rep = false;
        for (int i = 0; i < naturalEnvironnement.size(); i++) {
            Integer e = (Integer) naturalEnvironnement.get(i);
            int iN = e.intValue();
            if (iN == n)
                rep = true;
        }
        return rep;
    }

    // Liste des points bruyants connus. Points ou la creature a connaissance d'un son
    //List of noisy points known by the creature. Points including a sound
    private ArrayList listeDesPointsBruyantsConnus = new ArrayList();

    /**
     * Holds java.awt.Point objects that are compared with Point.equals in
     * testSiPointDansPointsBruyantsConnusParCreature. boucleACTIONS empties the whole list at the
     * start of a step once it holds exactly 20 points; it does not drop the oldest points one at a
     * time.
     */
    public ArrayList getListeDesPointsBruyantsConnus() {
        return listeDesPointsBruyantsConnus;
    }

    /**
     * Shares the caller's list instead of copying it, so the 20-point clearing in boucleACTIONS
     * also empties the caller's list.
     */
    public void setListeDesPointsBruyantsConnus(ArrayList ar) {
        this.listeDesPointsBruyantsConnus = ar;
    }

    // Stocke les coordonnees avant de bouger (permet l'orientation)
    //Tiles before moving. Store them to update the orientation of the creature in calculOrientation
    private Point previousCoord = new Point(0, 0);

    // Comme un pave numerique : 7 = Nord-Ouest, 8 = Nord, 9 = Nord-Est, 4 = Ouest, 6 = Est, 1 = Sud-Ouest, 2 = Sud, 3 = Sud-Est
    private int orientation = 8;

    /**
     * Keypad-style value (see the field comment). calculOrientation writes it after every
     * mouvement, and constructionZoneRadar reads it to choose which half of the view disc is
     * scanned. Any value other than 1 to 4 or 6 to 9 matches no branch there, so radar would then
     * see nothing.
     */
    @Override
    public int getOrientation() {
        return orientation;
    }

    /**
     * Stores the value with no range check; see getOrientation for what values outside the keypad
     * set do to radar.
     */
    @Override
    public void setOrientation(int o) {
        orientation = o;
    }

    // L'objet IA de la creature
    // The AI of the creature
    private Brain brain = new Brain(this);

    /**
     * The Brain is built in the field initialiser with this creature as its owner. boucleACTIONS
     * calls brain.ia once per action step, and ilYAUnObstacle and analyseMouvementArrivee ask it
     * for lock-picking tools through aUnObjetUtile.
     */
    public Brain getBrain() {
        return brain;
    }

    // Liste des entites que la creature doit garder
    // List of entities the creature has to guard
    private ArrayList entitesAGarderAR = new ArrayList();

    /**
     * Live list of entities to guard. miseAJourCREATURE picks a random member as the next guard
     * destination whenever the previous one has been reached. devientEnnemiDe removes a new enemy
     * from it, so a creature stops guarding anything that has attacked it.
     */
    @Override
    public ArrayList getEntitesAGarderAR() {
        return entitesAGarderAR;
    }

    /**
     * Replaces the reference; a later devientEnnemiDe therefore removes entries from the caller's
     * list too.
     */
    @Override
    public void setEntitesAGarderAR(ArrayList ar) {
        this.entitesAGarderAR = ar;
    }


    //Possessions de la creature
    //Possessions of the creature
    private ArrayList possessionsAR = new ArrayList();

    /**
     * Returned live. Nothing in this class reads it; carried items are kept in equipementVect
     * instead.
     */
    @Override
    public ArrayList getPossessionsAR() {
        return possessionsAR;
    }

    @Override
    public void setPossessionsAR(ArrayList ar) {
        this.possessionsAR = ar;
    }

    //Liste des creatures amicales
    //List of friendly creatures
    private ArrayList amisAR = new ArrayList();

    /**
     * Live list returned as is; no method of this class consults it.
     */
    @Override
    public ArrayList getAmisAR() {
        return amisAR;
    }

    @Override
    public void setAmisAR(ArrayList ar) {
        this.amisAR = ar;
    }

    //Inventaire du marchand en mode EnCommerce
    //Chest in Trade
    private Contenant coffreCommerce = null;

    /**
     * Null until a chest is assigned. remplirCoffreCommerce and viderCoffreCommerce test for null
     * before touching it.
     */
    @Override
    public Contenant getCoffreCommerce() {
        return coffreCommerce;
    }

    @Override
    public void setCoffreCommerce(Contenant cc) {
        coffreCommerce = cc;
    }

    /**
     * add and remove object to and from the chest
     *
     * @param e
     */

    @Override
    public void remplirCoffreCommerce(Entite e) {
        // With no chest set the call is silently ignored; otherwise the entity is appended to the
        // chest's contents list.
        if (getCoffreCommerce() != null)
            getCoffreCommerce().getContenu().add(e);
    }

    @Override
    public void viderCoffreCommerce(Entite e) {
        // Silently ignored when no chest is set; otherwise the contents list's own remove(Object)
        // decides which occurrence goes.
        if (getCoffreCommerce() != null)
            getCoffreCommerce().getContenu().remove(e);
    }


    //Creature aime l'eau ?
    //Creature likes water?
    private boolean aquatique = false;

    /**
     * Read by miseAJourCREATURE: an aquatic creature in water does not swim with difficulty. It is
     * also read by updateETATSCREATURE, which costs an aquatic, non-terrestrial creature one hit
     * point per call while it is out of water.
     */
    @Override
    public boolean getAquatique() {
        return aquatique;
    }

    @Override
    public void setAquatique(boolean s) {
        aquatique = s;
    }

    //Creature est terrestre ?
    //Creature lives on land?
    private boolean terrien = true;

    /**
     * When false, analyseMouvementArrivee refuses every tile that has no class 110 entity or that
     * has an unbroken class 130 entity, so such a creature is held to those tiles.
     */
    @Override
    public boolean getTerrien() {
        return terrien;
    }

    @Override
    public void setTerrien(boolean s) {
        terrien = s;
    }

    //Creature volante ?
    //Creature is flying?
    private boolean volant = false;

    /**
     * A flyer is set out of water by miseAJourCREATURE, ignores traps in analyseDuSol and in the
     * path checks, and is exempt from falling. It can also pass small obstacles (getPetiteTaille).
     */
    @Override
    public boolean getVolant() {
        return volant;
    }

    @Override
    public void setVolant(boolean v) {
        volant = v;
    }

    /**
     * Recomputed from monde.eauGrid on every miseAJourCREATURE that has a non-null world. radar
     * and analyseMouvementArrivee compare it between creatures, so seeing and melee both depend on
     * being in the same medium.
     */
    private boolean estDansEau = false;

    @Override
    public boolean getEstDansEau() {
        return estDansEau;
    }

    @Override
    public void setEstDansEau(boolean v) {
        estDansEau = v;
    }

    //Nage avec difficulte ?
    //Swims with difficulty?
    private boolean nagePeniblement = false;

    /**
     * Set by miseAJourCREATURE for a non-aquatic, non-passemuraille creature standing in water.
     * boucleACTIONS then cuts the number of action steps to one, and updateETATSCREATURE removes
     * one hit point per turn.
     */
    @Override
    public boolean getNagePeniblement() {
        return nagePeniblement;
    }

    @Override
    public void setNagePeniblement(boolean v) {
        nagePeniblement = v;
    }

    //ennemi le plus proche (objet Entite)
    //Nearest enemy (Entity object)
    private Entite ennemiLePlusProche = null;

    /**
     * Read by procedureACTION decision 0 to decide whether to chase, and by mouvement, which turns
     * the creature to face this entity after any move. No method in this class assigns it except
     * the setter.
     */
    @Override
    public Entite getEnnemiLePlusProche() {
        return ennemiLePlusProche;
    }

    @Override
    public void setEnnemiLePlusProche(Entite e) {
        ennemiLePlusProche = e;
    }

    /**
     * Tests (int)(random*100) > 50, which holds for 51 to 99, so gold is tried on 49 of 100
     * outcomes. The amount is (int)(random*max), from 0 to max-1, and a zero amount is dropped. So
     * max 10 gives 0 to 9 gold, and max 1 or less never adds gold.
     */
    public void generateGold(int max) {
        if ((int) (Math.random() * 100) > 50) {
            Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
            gold.setQuantiteOr((int) (Math.random() * max));
            if (gold.getQuantiteOr() > 0)
                this.getEquipementVect().add(gold);
        }
    }

    /**
     * Same as generateGold without the first coin toss. The amount is still 0 to max-1 and a zero
     * amount is discarded, so gold is not certain even here.
     */
    public void generateGold_EN_A_TOUJOURS(int max) {
        Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
        gold.setQuantiteOr((int) (Math.random() * max));
        if (gold.getQuantiteOr() > 0)
            this.getEquipementVect().add(gold);
    }

    /**
     * SetColorAscii - this method sets the ASCII character color for the object
     */
    private Color colAscii = Color.white;

    @Override
    public void setColAscii(Color asc) {
        colAscii = asc;
    }

    /**
     * getColorAscii - this method returns the ASCII character color for the object
     */
    @Override
    public Color getColAscii() {
        return colAscii;
    }

    /**
     * SetCharAscii - this method sets the ASCII character representing the object
     */
    private String charAscii = "";

    @Override
    public void setCharAscii(String asc) {
        charAscii = asc;
    }

    /**
     * getCharAscii - this method returns the ASCII character representing the object
     */
    @Override
    public String getCharAscii() {
        // creature morte c'est %
        String c = charAscii;
        // The order matters: a dead creature shows "%", and the visibility test that follows wins
        // over that, so an invisible corpse shows an empty string.
        if (getMort())
            c = "%";
        if (!getVisible())
            c = "";
        return c;
    }

    /**
     * tour_Creature resets this field to 1 and passes it to boucleACTIONS. The loop counts with
     * its own parameter of the same name, so this field itself stays at 1 after the loop.
     */
    int comptRapidite = 1; //Compteur de rapidité
    private int poids = 0; //poids

    /**
     * Reset to false at the start of every analyseDuSol and set true when the tile holds a class
     * 11 entity; getDansLeVide reports the result of the last ground analysis.
     */
    boolean dansLeVide = false;
    String strModele = "";
    /**
     * Stops procedureACTION from shouting again on every step while it chases a class 150 enemy.
     * It goes back to false when the creature has no target to chase, and also when a regenerating
     * creature stands up again.
     */
    boolean aCrie = false;
    /**
     * When no living enemy is set, procedureACTION decision 0 uses this flag to walk towards the
     * last remembered target (mouvement mode 2) instead of wandering.
     */
    private boolean aVuEnnemi = false;

    public void setAVuEnnemi(boolean av) {
        aVuEnnemi = av;
    }

    public boolean getAVuEnnemi() {
        return aVuEnnemi;
    }

    /**
     * Last step that mode 1 of mouvement obtained from chercheVersCible, before
     * analyseMouvementArrivee checked it.
     */
    private Point versCiblePt = new Point(0, 0);
    /**
     * Target remembered by mouvement modes 1 and 3 and reused by mode 2. mouvement also marks it
     * in monde.testDestinationGrid when it is called with no target.
     */
    private Point veutAllerPt = new Point(0, 0);
    private Entite matos = new Entite();
    private String espece = ""; //Espece
    private String nom = ""; //Nom en francais
    private boolean hostiliteBol = false; //Hostilité
    private int prioriteInitiale = 1;
    private int priorite = 1;
    private int maxPower = 0;
    private int currentPower = 0;
    //base:
    private boolean mort = false; //Mort ? si true ce joueur est un cadavre
    private String typeObjet = ""; //type
    private boolean visible = true; //visible par le joueur
    private String tileStr = ""; //texture de l objet
    private String tileStrMort = ""; //texture de l'objet si mort
    private int cooX = 0; //coords
    private int cooY = 0; // coords
    /**
     * View radius used three ways: aPorteeDeVue uses truncated Euclidean distance,
     * constructionZoneRadar uses it for the square it scans, and persoEstDansLOSCreature compares
     * the X and Y gaps separately. At the default 0 the radar zone is the creature's own tile
     * only.
     */
    private int vue = 0; //portee de vue
    /**
     * Number of action steps boucleACTIONS runs per turn. At 0 no step runs, yet setABouge(true)
     * still happens because the counter 1 already exceeds 0.
     */
    private int rapidite = 0; //limite le nombre de deplacements par tour d'horloge
    /**
     * Set true by boucleACTIONS after the loop, but only when the counter went past getRapidite();
     * see the end of boucleACTIONS.
     */
    private boolean aBougeBol = false;
    /**
     * Lets the creature see and path through walls and closed doors. A door or obstacle whose
     * resistanceMat is 100000 or more still stops it in analyseMouvementArrivee.
     */
    private boolean passemuraille = false; //l objet a t il le pouvoir de passer a travers les murs ?
    /**
     * When true, a dead creature keeps regaining power and hit points in updateETATSCREATURE and
     * stands up again once its hit points rise above 0.
     */
    private boolean regenere = false;
    //Stats:
    boolean nightvision = false; //l objet a t il le pouvoir de voir dans le noir ?
    /**
     * Decremented by one per updateETATSCREATURE. Poison is cleared only on a call that starts
     * with this at 0, after that call's damage, so a duration of 2 deals damage on three calls: 2
     * to 1, 1 to 0, then 0 clears.
     */
    private int dureeEffetPoisonned = 0;
    private boolean poisonned = false;
    /**
     * Damage taken per poisoned tick; read and written through getDegatPoisonned and
     * setDegatPoisonned, and reset to 0 when the poison ends.
     */
    private int effetPoison = 0;
    private int dureeEffetConfused = 0;
    /**
     * While true, and hallucination is off, miseAJourCREATURE sets dexterite_Mod and
     * intelligence_Mod to -2.
     */
    private boolean confused = false; //Etat d'egarement de l'esprit
    private int dureeEffetHallu = 0;
    /**
     * Takes precedence over confusion in miseAJourCREATURE, giving -3 to dexterity and
     * intelligence modifiers instead of -2.
     */
    private boolean hallu = false; //Etat d'hallucination
    /**
     * Overwritten with getMelee() by every miseAJourCREATURE, so a value set from outside lasts
     * only until the next update.
     */
    private int baseAtk = 0; //ATTAQUE de base du perso (sans arme equipee)
    /**
     * Cache filled by getAtkModifiee and miseAJourCREATURE as base attack plus the equipped
     * weapon's bonus; read it through the getter to get a fresh value.
     */
    private int atkModifiee = 0; //ATTAQUE avec l arme equipee (Pour combatMelee)
    private int baseDef = 0; //DEFESE de base du perso (sans armure equipee)
    private int defModifiee = 0; //DEFESE avec l' armure equipee (Pour combatMelee)
    /**
     * Used for the blood trail threshold in boucleACTIONS. Regeneration in updateETATSCREATURE
     * caps at constitution times 20, not at this value.
     */
    private int maxHitPoints = 0;
    private int currentHitPoints = 0;
    //Stats principales
    private int force = 0; //Min 1
    private int dexterite = 0; //Min 1
    private int intelligence = 0; //Min 1
    private int constitution = 0; //Min 1
    private int force_Mod = 0;
    private int dexterite_Mod = 0;
    private int intelligence_Mod = 0;
    private int constitution_Mod = 0;

    /**
     * Adds the modifier and clamps the result to at least 1. Example: force 3 with force_Mod -5
     * gives -2, so 1 is returned. Because of the clamp, miseAJourCREATURE always gets an
     * encumbrance capacity of at least 10.
     */
    @Override
    public int getForce() {
        if (force + getForce_Mod() < 1)
            return 1;
        return force + getForce_Mod();
    }

    /**
     * Also adds the encumbrance malus (0 to -3). Example: dexterity 5, confused (-2) and heavily
     * loaded (-3) sums to 0, which is clamped to 1. Melee, discretion, distance, lock-picking,
     * traps and base defence all derive from this value.
     */
    @Override
    public int getDexterite() {
        if (dexterite + getDexterite_Mod() + getEncombrement_Mod() < 1)
            return 1;
        return dexterite + getDexterite_Mod() + getEncombrement_Mod();
    }

    /**
     * Clamped to at least 1. Regeneration uses it as the hit point ceiling (constitution times
     * 20).
     */
    @Override
    public int getConstitution() {
        if (constitution + getConstitution_Mod() < 1)
            return 1;
        return constitution + getConstitution_Mod();
    }

    /**
     * Clamped to at least 1. Perception, magic, identification and baratin are copied from it, and
     * ilYAUnObstacle and analyseMouvementArrivee multiply it by a roll to spot traps.
     */
    @Override
    public int getIntelligence() {
        if (intelligence + getIntelligence_Mod() < 1)
            return 1;
        return intelligence + getIntelligence_Mod();
    }

    @Override
    public int getForce_Mod() {
        return force_Mod;
    }

    @Override
    public int getDexterite_Mod() {
        return dexterite_Mod;
    }

    @Override
    public int getConstitution_Mod() {
        return constitution_Mod;
    }

    @Override
    public int getIntelligence_Mod() {
        return intelligence_Mod;
    }

    /**
     * Unlike the dexterity and intelligence modifiers, miseAJourCREATURE never rewrites force_Mod
     * or constitution_Mod, so values set here persist.
     */
    @Override
    public void setForce_Mod(int m) {
        force_Mod = m;
    }

    /**
     * Overwritten on every miseAJourCREATURE with -3, -2 or 0 from the hallucination and confusion
     * states, so an externally set value does not survive the next step.
     */
    @Override
    public void setDexterite_Mod(int m) {
        dexterite_Mod = m;
    }

    @Override
    public void setConstitution_Mod(int m) {
        constitution_Mod = m;
    }

    /**
     * Rewritten by miseAJourCREATURE exactly like the dexterity modifier.
     */
    @Override
    public void setIntelligence_Mod(int m) {
        intelligence_Mod = m;
    }

    /**
     * Recomputed as getForce() times 10 by every miseAJourCREATURE.
     */
    private int encCapacity = 0;
    /**
     * Rebuilt by miseAJourCREATURE as the sum of getPoids() over everything in equipementVect,
     * including equipped items, which stay in that vector.
     */
    private int encombrement = 0;
    /**
     * Set to 0, -1, -2 or -3 by miseAJourCREATURE from the load percentage and added inside
     * getDexterite and getDiscretion.
     */
    private int encombrement_Mod = 0;

    @Override
    public void setEncombrement_Mod(int m) {
        encombrement_Mod = m;
    }

    @Override
    public int getEncombrement_Mod() {
        return encombrement_Mod;
    }

    @Override
    public int getEncCapacity() {
        return encCapacity;
    }

    @Override
    public void setEncCapacity(int enccap) {
        encCapacity = enccap;
    }

    @Override
    public int getEncombrement() {
        return encombrement;
    }

    @Override
    public void setEncombrement(int enc) {
        encombrement = enc;
    }

    //Stats secondaires (min 1)
    private int perception = 0;
    /**
     * The base values of the secondary stats are rewritten by every miseAJourCREATURE from the
     * primary stats, so their setters only matter until the next update.
     */
    private int discretion = 0;
    private int melee = 0;
    private int distance = 0;
    private int magie = 0;
    private int crocheter = 0;
    private int pieges = 0;
    private int identification = 0;
    private int baratin = 0;
    //Modificateurs issus des effets d objets ou de malus circonstants comme l'encombrement
    private int perception_Mod = 0;
    /**
     * The _Mod values of the secondary stats are never touched by miseAJourCREATURE, so item or
     * circumstance modifiers stored here persist until reset.
     */
    private int discretion_Mod = 0;
    private int melee_Mod = 0;
    private int distance_Mod = 0;
    private int magie_Mod = 0;
    private int crocheter_Mod = 0;
    private int pieges_Mod = 0;
    private int identification_Mod = 0;
    private int baratin_Mod = 0;

    @Override
    public int getPerception_Mod() {
        return perception_Mod;
    }

    @Override
    public int getDiscretion_Mod() {
        return discretion_Mod;
    }

    @Override
    public int getMelee_Mod() {
        return melee_Mod;
    }

    @Override
    public int getDistance_Mod() {
        return distance_Mod;
    }

    @Override
    public int getMagie_Mod() {
        return magie_Mod;
    }

    @Override
    public int getCrocheter_Mod() {
        return crocheter_Mod;
    }

    @Override
    public int getPieges_Mod() {
        return pieges_Mod;
    }

    @Override
    public int getIdentification_Mod() {
        return identification_Mod;
    }

    @Override
    public int getBaratin_Mod() {
        return baratin_Mod;
    }

    @Override
    public void setPerception_Mod(int m) {
        perception_Mod = m;
    }

    @Override
    public void setDiscretion_Mod(int m) {
        discretion_Mod = m;
    }

    @Override
    public void setMelee_Mod(int m) {
        melee_Mod = m;
    }

    @Override
    public void setDistance_Mod(int m) {
        distance_Mod = m;
    }

    @Override
    public void setMagie_Mod(int m) {
        magie_Mod = m;
    }

    @Override
    public void setCrocheter_Mod(int m) {
        crocheter_Mod = m;
    }

    @Override
    public void setPieges_Mod(int m) {
        pieges_Mod = m;
    }

    @Override
    public void setIdentification_Mod(int m) {
        identification_Mod = m;
    }

    @Override
    public void setBaratin_Mod(int m) {
        baratin_Mod = m;
    }

    /**
     * Clamped to at least 1, like every secondary stat getter below.
     */
    @Override
    public int getPerception() {
        if (perception + getPerception_Mod() < 1)
            return 1;
        return perception + getPerception_Mod();
    }

    /**
     * The encumbrance malus is added here and is also already inside getDexterite, which
     * miseAJourCREATURE copies into discretion. Example: dexterity 6 with malus -2 gives a base of
     * 4, and this getter then returns 4 + 0 - 2 = 2.
     */
    @Override
    public int getDiscretion() {
        if (discretion + getDiscretion_Mod() + getEncombrement_Mod() < 1) {
            return 1;
        }
        return discretion + getDiscretion_Mod() + getEncombrement_Mod();
    }

    @Override
    public int getMelee() {
        if (melee + getMelee_Mod() < 1)
            return 1;
        return melee + getMelee_Mod();
    }

    @Override
    public int getDistance() {
        if (distance + getDistance_Mod() < 1)
            return 1;
        return distance + getDistance_Mod();
    }

    /**
     * Adds the equipped armour's spell casting modifier, or 0 with no armour, before clamping to
     * 1. Example: magie 4, magie_Mod 0 and an armour modifier of -2 return 2. spellCasting
     * multiplies this by a roll.
     */
    @Override
    public int getMagie() {
        int modSC = 0;
        if (getArmureEquipe() != null)
            modSC = getArmureEquipe().getModificateurSpellCasting();
        if (magie + getMagie_Mod() + modSC < 1)
            return 1;
        return magie + getMagie_Mod() + modSC;
    }

    @Override
    public int getCrocheter() {
        if (crocheter + getCrocheter_Mod() < 1)
            return 1;
        return crocheter + getCrocheter_Mod();
    }

    @Override
    public int getPieges() {
        if (pieges + getPieges_Mod() < 1)
            return 1;
        return pieges + getPieges_Mod();
    }

    @Override
    public int getIdentification() {
        if (identification + getIdentification_Mod() < 1)
            return 1;
        return identification + getIdentification_Mod();
    }

    @Override
    public int getBaratin() {
        if (baratin + getBaratin_Mod() < 1)
            return 1;
        return baratin + getBaratin_Mod();
    }

    /**
     * These setters store raw bases that miseAJourCREATURE recomputes each step; use the _Mod
     * setters for lasting changes.
     */
    @Override
    public void setPerception(int m) {
        perception = m;
    }

    @Override
    public void setDiscretion(int m) {
        discretion = m;
    }

    @Override
    public void setMelee(int m) {
        melee = m;
    }

    @Override
    public void setDistance(int m) {
        distance = m;
    }

    @Override
    public void setMagie(int m) {
        magie = m;
    }

    @Override
    public void setCrocheter(int m) {
        crocheter = m;
    }

    @Override
    public void setPieges(int m) {
        pieges = m;
    }

    @Override
    public void setIdentification(int m) {
        identification = m;
    }

    @Override
    public void setBaratin(int m) {
        baratin = m;
    }

    // Niveau
    // Level
    private int niveau = 0;
    // Inventaire
    private Vector equipementVect = new Vector();
    /**
     * Equipped weapon, held by reference. The item also stays in equipementVect, and
     * removeDansEquip clears this field when that same object leaves the inventory.
     */
    private Entite arme = null;
    /**
     * Equipped armour, handled the same way as arme; getMagie also reads its spell casting
     * modifier.
     */
    private Entite armure = null;
    // Nom en anglais
    // english name
    private String nomE = "";
    /**
     * Passed as the flee flag to chercheVersCible in mouvement modes 1 and 2, making the creature
     * step to the farthest free neighbour. Mode 3 ignores it.
     */
    private boolean flee = false;
    /**
     * Sound passed to monde.sonDistant when the creature gains a new enemy and when it starts
     * chasing a class 150 enemy.
     */
    private String cri = "";

    /**
     * World given at construction. Most methods take a Monde parameter and use that one instead of
     * this field.
     */
    Monde monde;

    // Outil de trace de lignes de vue
    transient Bresenham bresen = new Bresenham();

    /**
     * Creature
     *
     * @param world
     * @param ded
     * @param especeC
     * @param name
     * @param nameE
     * @param hostil
     * @param typeObjetC
     * @param visibleC
     * @param tileStrC
     * @param tileStrMortC
     * @param shout
     */
    public Creature(Monde world, boolean ded, String especeC, String name, String nameE, boolean hostil, String typeObjetC, boolean visibleC, String tileStrC, String tileStrMortC, String shout) {
        // Only identity and display fields come from the arguments. Stats, vue and rapidite stay
        // at 0 until set, so a freshly built creature sees only its own tile and takes no action
        // steps.
        super();
        monde = world;

        espece = especeC;
        nom = name;
        nomE = nameE;
        hostiliteBol = hostil;
        mort = ded;
        typeObjet = typeObjetC;
        visible = visibleC;
        tileStr = tileStrC;
        tileStrMort = tileStrMortC;
        cri = shout;
    }

    //Inventaire de sorts de la Creature
    private Vector memSorts = new Vector();

    @Override
    public Vector getMemSorts() {
        return memSorts;
    }

    @Override
    public void setMemSorts(Vector ms) {
        memSorts = ms;
    }

    @Override
    public void setEspece(String esp) {
        espece = esp;
    }

    /**
     * This and the thirteen other clone...Category overrides below all return null in this class,
     * so any caller must cope with null.
     */
    @Override
    public UndeadCategory cloneUndeadCategory() {
        return null;
    }

    @Override
    public GoblinoidCategory cloneGoblinoidCategory() {
        return null;
    }

    @Override
    public CritterCategory cloneCritterCategory() {
        return null;
    }

    @Override
    public DragonCategory cloneDragonCategory() {
        return null;
    }

    @Override
    public AnimalCategory cloneAnimalCategory() {
        return null;
    }

    @Override
    public CthulianCategory cloneCthulianCategory() {
        return null;
    }

    @Override
    public DemonCategory cloneDemonCategory() {
        return null;
    }

    @Override
    public ElementalCategory cloneElementalCategory() {
        return null;
    }

    @Override
    public HumanoidCategory cloneHumanoidCategory() {
        return null;
    }

    @Override
    public Monster_Category cloneMonster_Category() {
        return null;
    }

    @Override
    public Human_Category cloneHuman_Category() {
        return null;
    }

    @Override
    public Faerie_Category cloneFaerie_Category() {
        return null;
    }

    @Override
    public Elf_Category cloneElf_Category() {
        return null;
    }

    @Override
    public Dwarf_Category cloneDwarf_Category() {
        return null;
    }

    @Override
    public void setTileStr(String str) {
        tileStr = str;
    }

    @Override
    public void setTileStrMort(String str) {
        tileStrMort = str;
    }

    /**
     * spellCasting spends it; updateETATSCREATURE adds 1 on every turn divisible by 15 until it
     * reaches this maximum.
     */
    @Override
    public int getMaxPower() {
        return maxPower;
    }

    @Override
    public void setMaxPower(int mxPower) {
        maxPower = mxPower;
    }

    @Override
    public int getCurrentPower() {
        return currentPower;
    }

    @Override
    public void setCurrentPower(int currentPow) {
        currentPower = currentPow;
    }

    @Override
    public int getPrioriteInitiale() {
        return prioriteInitiale;
    }

    @Override
    public void setPrioriteInitiale(int p) {
        prioriteInitiale = p;
    }

    @Override
    public int getPriorite() {
        return priorite;
    }

    @Override
    public void setPriorite(int p) {
        priorite = p;
    }

    @Override
    public boolean getNightvision() {
        return nightvision;
    }

    @Override
    public void setNightvision(boolean nv) {
        nightvision = nv;
    }

    /**
     * Reflects the last analyseDuSol call, which resets it before scanning the tile.
     */
    @Override
    public boolean getDansLeVide() {
        return dansLeVide;
    }

    @Override
    public boolean getFlee() {
        return flee;
    }

    @Override
    public void setFlee(boolean fl) {
        flee = fl;
    }

    @Override
    public String getNomE() {
        return nomE;
    }

    /**
     * Path or identifier passed to monde.sonDistant as the sound played when this creature shouts.
     */
    @Override
    public String getCri() {
        return cri;
    }

    public void setCri(String c) {
        cri = c;
    }

    /**
     * Eating a Creature has no primary effect at this level; only effetNourritureSECONDAIRE, which
     * procedureACTION calls right after this method, can pass on poison.
     */
    @Override
    public void effetNourriture(Entite mangeur, Monde monde) {
    }

    /**
     * Poison stacks onto the eater rather than replacing its own: damage and remaining duration
     * are added. Example: this body poisoned at 2 damage for 3 turns, eaten by an entity already
     * at 1 damage for 1 turn, leaves the eater at 3 damage for 4 turns.
     */
    @Override
    public void effetNourritureSECONDAIRE(Entite ent, Monde monde) {
        if (getPoisonned() && getDureeEffetPoisonned() > 0) {
            // POISON ADDITIONNE
            if (ent == monde.perso) {
                // Messages are sent in pairs, French with false and English with true as the
                // second argument, and only when the eater is monde.perso.
                monde.message("C est empoisonne, vous vous sentez mal", false, "red");
                monde.message("You are poisonned now", true, "red");
            }
            ent.setDegatPoisonned(ent.getDegatPoisonned() + this.getDegatPoisonned());
            ent.setPoisonned(true);
            ent.setDureeEffetPoisonned(ent.getDureeEffetPoisonned() + this.getDureeEffetPoisonned());
        }
    }

    /**
     * getter
     *
     * @return
     */
    @Override
    public int getNiveau() {
        return niveau;
    }

    @Override
    public void setNiveau(int n) {
        niveau = n;
    }

    /**
     * Stores the reference only; it does not check that the item is in equipementVect or add it
     * there.
     */
    @Override
    public void setArmeEquipe(Entite w) {
        arme = w;
    }

    @Override
    public void setArmureEquipe(Entite a) {
        armure = a;
    }

    @Override
    public Entite getArmeEquipe() {
        return arme;
    }

    @Override
    public Entite getArmureEquipe() {
        return armure;
    }

    /**
     * Retire l'arme equipee
     */
    @Override
    public void unequipArme() {
        // Clears only the reference; the weapon stays in equipementVect and keeps adding its
        // weight to encumbrance.
        setArmeEquipe(null);
    }

    /**
     * Retire l'armure equipee
     */
    @Override
    public void unequipArmure() {
        setArmureEquipe(null);
    }

    /**
     * setMort - sets whether or not the monster is dead
     */
    @Override
    public void setMort(boolean ded) {
        // Only flips the flag: unlike the four-argument overload it drops no equipment and keeps
        // the path history.
        mort = ded;
    }

    @Override
    public void setMort(Monde monde, boolean ded, int x, int y) {
        // On death it empties the path history, moves the whole inventory onto grid cell (x, y),
        // empties the inventory and unequips both slots. Revival (ded false) changes only the
        // flag, which is why updateETATSCREATURE can pass 0, 0 as coordinates then.
        mort = ded;
        if (mort) {
            trajetParcouruVersCible.clear();
            trajetParcouruVersCible.trimToSize();
            // The dropped items join whatever already lies in the cell. The caller must pass the
            // creature's own cell, since the items are not moved anywhere else.
            monde.grille[x][y].addAll(equipementVect);
            equipementVect.clear();
            unequipArme();
            unequipArmure();
        }
        if (mort) {
            // A dead class 156 creature is also removed from cell (x, y), leaving only its dropped
            // items; other corpses stay in the cell.
            if (isClassId(156))
                monde.grille[x][y].remove(this);
        }
    }

    // Barbouille Murs de la carte de pixels de sang
    // Get blood on walls
    @Override
    public void duSangSurLesMurs(Monde monde) {
        // Does nothing for a living creature. A corpse writes 3 into bloodGrid on its own tile, or
        // 6 for class 159. Each of the eight neighbours is then passed to barbouilleDeSang, which
        // marks it only if it holds an obstacle.
        if (mort && !isClassId(159)) {
            monde.bloodGrid[getCooX()][getCooY()] = 3;
            barbouilleDeSang(false, monde, getCooX() + 1, getCooY() + 1);
            barbouilleDeSang(false, monde, getCooX(), getCooY() + 1);
            barbouilleDeSang(false, monde, getCooX() + 1, getCooY());
            barbouilleDeSang(false, monde, getCooX() - 1, getCooY() - 1);
            barbouilleDeSang(false, monde, getCooX(), getCooY() - 1);
            barbouilleDeSang(false, monde, getCooX() - 1, getCooY());
            barbouilleDeSang(false, monde, getCooX() + 1, getCooY() - 1);
            barbouilleDeSang(false, monde, getCooX() - 1, getCooY() + 1);
        } else if (mort && isClassId(159)) {
            // Class 159 corpses use 6 on their own tile and the true flag, so their neighbouring
            // walls get 4 instead of 2.
            monde.bloodGrid[getCooX()][getCooY()] = 6;
            barbouilleDeSang(true, monde, getCooX() + 1, getCooY() + 1);
            barbouilleDeSang(true, monde, getCooX(), getCooY() + 1);
            barbouilleDeSang(true, monde, getCooX() + 1, getCooY());
            barbouilleDeSang(true, monde, getCooX() - 1, getCooY() - 1);
            barbouilleDeSang(true, monde, getCooX(), getCooY() - 1);
            barbouilleDeSang(true, monde, getCooX() - 1, getCooY());
            barbouilleDeSang(true, monde, getCooX() + 1, getCooY() - 1);
            barbouilleDeSang(true, monde, getCooX() - 1, getCooY() + 1);
        }
    }

    // Marque de sang la case si elle contient un mur

    public void barbouilleDeSang(boolean undead, Monde monde, int x, int y) {
        // An empty cell, or one without an isObstacleId entity, is left with its previous blood
        // value. Both branches scan the whole cell and differ only in the value written: 2
        // normally, 4 when undead is true.
        if (!undead && !monde.grille[x][y].isEmpty()) {
            boolean yaunmur = false;
            for (int i = 0; i < monde.grille[x][y].size(); i++) {
                Entite objet = (Entite) monde.grille[x][y].get(i);
                if (objet.isObstacleId())
                    yaunmur = true;
            }
            if (yaunmur)
                monde.bloodGrid[x][y] = 2;
        } else if (undead && !monde.grille[x][y].isEmpty()) {
            boolean yaunmur = false;
            for (int i = 0; i < monde.grille[x][y].size(); i++) {
                Entite objet = (Entite) monde.grille[x][y].get(i);
                if (objet.isObstacleId())
                    yaunmur = true;
            }
            if (yaunmur)
                monde.bloodGrid[x][y] = 4;
        }
    }

    @Override
    public boolean getMort() {
        return mort;
    }

    /**
     * SetEquipementVector
     * * this method sets up a vector to track equipment and loot
     */
    @Override
    public Vector getEquipementVect() {
        return equipementVect;
    }

    @Override
    public void setEquipementVect(Vector equip) {
        // Copies into a new Vector, so later adds or removals on the caller's vector do not reach
        // this creature. The item objects themselves are shared.
        equipementVect = new Vector(equip);
    }

    /**
     * OBJETS EN EQUIPEMENT !!!
     *
     * @return
     */
    @Override
    public int getbonusAtkArme() {
        // Returns 0 with nothing equipped; the same pattern holds for the defence, resistance and
        // structure getters below.
        int rep = 0;
        if (getArmeEquipe() != null) {
            rep = arme.getBonusAtk();
        }
        return rep;
    }

    @Override
    public int getbonusDefArmure() {
        int rep = 0;
        if (getArmureEquipe() != null) {
            rep = armure.getBonusDef();
        }
        return rep;
    }

    @Override
    public int getResistanceArme() {
        int rep = 0;
        if (getArmeEquipe() != null) {
            rep = arme.getResistanceMat();
        }
        return rep;
    }

    @Override
    public int getResistanceArmure() {
        int rep = 0;
        if (getArmureEquipe() != null) {
            rep = armure.getResistanceMat();
        }
        return rep;
    }

    @Override
    public int getStructureArme() {
        int rep = 0;
        if (getArmeEquipe() != null) {
            rep = arme.getStructureMat();
        }
        return rep;
    }

    @Override
    public int getStructureArmure() {
        int rep = 0;
        if (getArmureEquipe() != null) {
            rep = armure.getStructureMat();
        }
        return rep;
    }

    /**
     * Does nothing when no weapon is equipped; otherwise it writes to the item object, so the
     * value stays with the item after it is unequipped or dropped. The three setters below behave
     * the same way.
     */
    @Override
    public void setResistanceArme(int v) {
        if (getArmeEquipe() != null) {
            arme.setResistanceMat(v);
        }
    }

    @Override
    public void setResistanceArmure(int v) {
        if (getArmureEquipe() != null) {
            armure.setResistanceMat(v);
        }
    }

    @Override
    public void setStructureArme(int v) {
        if (getArmeEquipe() != null) {
            arme.setStructureMat(v);
        }
    }

    @Override
    public void setStructureArmure(int v) {
        if (getArmureEquipe() != null) {
            armure.setStructureMat(v);
        }
    }

    @Override
    public int getBaseAtk() {
        return baseAtk;
    }

    @Override
    public void setBaseAtk(int atkBase) {
        baseAtk = atkBase;
    }

    @Override
    public int getAtkModifiee() {
        // Recomputes and caches on every call. Example: baseAtk 4 with a weapon bonus of 2 returns
        // 6, and 4 once the weapon is unequipped.
        atkModifiee = this.getBaseAtk() + this.getbonusAtkArme();
        return atkModifiee;
    }

    @Override
    public int getBaseDef() {
        return baseDef;
    }

    @Override
    public void setBaseDef(int defBase) {
        baseDef = defBase;
    }

    @Override
    public int getDefModifiee() {
        // Same pattern as getAtkModifiee, using the equipped armour's defence bonus.
        defModifiee = this.getBaseDef() + this.getbonusDefArmure();
        return defModifiee;
    }

    /**
     * Stores the raw base; getForce adds force_Mod and clamps to 1. miseAJourCREATURE never
     * changes this base, unlike the secondary stats.
     */
    @Override
    public void setForce(int fo) {
        force = fo;
    }

    @Override
    public void setDexterite(int dex) {
        dexterite = dex;
    }

    @Override
    public void setIntelligence(int intel) {
        intelligence = intel;
    }

    @Override
    public void setConstitution(int co) {
        constitution = co;
    }

    @Override
    public void setDureeEffetHallu(int dec) {
        dureeEffetHallu = dec;
    }

    @Override
    public int getDureeEffetHallu() {
        return dureeEffetHallu;
    }

    @Override
    public void setHallu(boolean c) {
        hallu = c;
    }

    @Override
    public boolean getHallu() {
        return hallu;
    }

    @Override
    public void setDureeEffetConfused(int dec) {
        dureeEffetConfused = dec;
    }

    @Override
    public int getDureeEffetConfused() {
        return dureeEffetConfused;
    }

    @Override
    public void setConfused(boolean c) {
        confused = c;
    }

    @Override
    public boolean getConfused() {
        return confused;
    }

    /**
     * updateETATSCREATURE counts this down by one per call; see the field comment for how many
     * damage ticks a duration gives.
     */
    @Override
    public void setDureeEffetPoisonned(int dp) {
        dureeEffetPoisonned = dp;
    }

    @Override
    public int getDureeEffetPoisonned() {
        return dureeEffetPoisonned;
    }

    @Override
    public void setPoisonned(boolean sp) {
        poisonned = sp;
    }

    @Override
    public boolean getPoisonned() {
        return poisonned;
    }

    /**
     * Writes effetPoison, the per-tick damage; it is reset to 0 when the poison duration runs out.
     */
    @Override
    public void setDegatPoisonned(int dp) {
        effetPoison = dp;
    }

    @Override
    public int getDegatPoisonned() {
        return effetPoison;
    }

    @Override
    public boolean getPasseMuraille() {
        return passemuraille;
    }

    @Override
    public void setPasseMuraille(boolean passW) {
        passemuraille = passW;
    }

    @Override
    public void setRegenere(boolean rg) {
        regenere = rg;
    }

    @Override
    public boolean getRegenere() {
        return regenere;
    }

    @Override
    public int getMaxHitPts() {
        return maxHitPoints;
    }

    @Override
    public void setMaxHitPts(int mxHitPts) {
        maxHitPoints = mxHitPts;
    }

    @Override
    public int getCurrentHitPts() {
        return currentHitPoints;
    }

    /**
     * Any decrease sets vientDetreTouche, which is never cleared here. The old value is copied
     * into previousHits on every call, regeneration included. Example: 10 to 7 sets the flag and
     * previousHits 10; a later +1 to 8 leaves the flag set and makes previousHits 7.
     */
    @Override
    public void setCurrentHitPts(int currentHitPts) {
        if (currentHitPoints > currentHitPts)
            setVientDetreTouche(true);
        setPreviousHits(currentHitPoints);
        currentHitPoints = currentHitPts;
    }

    private int previousHits = 0;

    @Override
    public void setPreviousHits(int ph) {
        previousHits = ph;
    }

    @Override
    public int getPreviousHits() {
        return previousHits;
    }

    /**
     * Raised by setCurrentHitPts on any loss and lowered only through setVientDetreTouche(false).
     */
    private boolean vientDetreTouche = false;

    @Override
    public void setVientDetreTouche(boolean ph) {
        vientDetreTouche = ph;
    }

    @Override
    public boolean getVientDetreTouche() {
        return vientDetreTouche;
    }

    @Override
    public String getEspece() {
        return espece;
    }

    /**
     * Raw steps per turn; boucleACTIONS uses 1 instead while the creature swims with difficulty.
     */
    @Override
    public int getRapidite() {
        return rapidite;
    }

    @Override
    public void setRapidite(int rapid) {
        rapidite = rapid;
    }

    @Override
    public int getVue() {
        return vue;
    }

    @Override
    public void setVue(int view) {
        vue = view;
    }

    /**
     * boucleACTIONS sets it true after its loop; this class never resets it.
     */
    @Override
    public void setABouge(boolean ilabouge) {
        aBougeBol = ilabouge;
    }

    @Override
    public boolean getABouge() {
        return aBougeBol;
    }

    @Override
    public int getCooX() {
        return cooX;
    }

    @Override
    public int getCooY() {
        return cooY;
    }

    /**
     * Changes only the stored coordinate. mouvement also moves the creature between monde.grille
     * cells, so calling this alone leaves the grid and the coordinates out of step.
     */
    @Override
    public void setCooX(int cX) {
        cooX = cX;
    }

    @Override
    public void setCooY(int cY) {
        cooY = cY;
    }

    @Override
    public String getNom() {
        return nom;
    }

    @Override
    public void setNom(String n) {
        nom = n;
    }

    @Override
    public void setNomE(String n) {
        nomE = n;
    }

    @Override
    public boolean getVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visibility) {
        visible = visibility;
    }

    /**
     * Returns the corpse texture while dead; getTileStrVivant always returns the living one.
     */
    @Override
    public String getTileStr() {
        if (mort)
            return getTileStrMort();
        return tileStr;
    }

    @Override
    public String getTileStrVivant() {
        return tileStr;
    }

    @Override
    public String getTileStrMort() {
        return tileStrMort;
    }

    @Override
    public String getTypeObjet() {
        return typeObjet;
    }

    @Override
    public void setTypeObjet(String s) {
        typeObjet = s;
    }

    @Override
    public boolean getHostilite() {
        return hostiliteBol;
    }

    @Override
    public void setHostilite(boolean hostil) {
        hostiliteBol = hostil;
    }

    /**
     * Acts only the first time a given entity is added. It records the enemy, drops it from the
     * guard list and shouts. If the attacker is class 150, it also adds 150 to the hereditary
     * class ids, which makes every living class 150 entity an enemy. The contains check keeps 150
     * from being added twice.
     */
    @Override
    public void devientEnnemiDe(Entite at, Monde monde) {
        if (!getEnnemiAL_ENTITE().contains(at)) {
            getEnnemiAL_ENTITE().add(at);
            getEntitesAGarderAR().remove(at);
            getEntitesAGarderAR().trimToSize();
            monde.sonDistant(this, 0, getCooX(), getCooY(), cri, "cri de " + getNom(), "shout of " + getNomE());
            if (at.isClassId(150))
                if (!getEnnemiHereditairesAL().contains(Integer.valueOf(150)))
                    getEnnemiHereditairesAL().add(Integer.valueOf(150));
        }
    }

    /**
     * Removes the individual enmity. For a class 150 entity it also removes 150 from the
     * hereditary class ids, whether that id came from devientEnnemiDe or was set up some other
     * way.
     */
    @Override
    public void devientAmicalEnvers(Entite at) {
        if (getEnnemiAL_ENTITE().contains(at))
            getEnnemiAL_ENTITE().remove(at);
        if (at.isClassId(150))
            if (getEnnemiHereditairesAL().contains(Integer.valueOf(150)))
                getEnnemiHereditairesAL().remove(Integer.valueOf(150));
    }

    /**
     * Methode estUnEnnemi():
     * Permet d etablir si une entite est consideree comme ennemie en fonction de sa classe, de son espece ou de l'individu specifique.
     * Devrait donc bien etre la methode de reference pour cibler un ennemi.
     *
     * @param ent
     * @param memeSiMort
     * @return true si les listes contiennent ent
     */
    @Override
    public boolean estUnEnnemi(Entite ent, boolean memeSiMort) {
        // Entities that are neither creatures nor class 150 are rejected first, then the creature
        // itself. Matching is tried by class id, then by species string equality, then by
        // individual entity. memeSiMort false requires a living target at every stage. Example:
        // hereditary ids [150] with a dead class 150 entity returns true only when memeSiMort is
        // true.
        if (!ent.isCreatureId() && !ent.isClassId(150))
            return false;
        if (ent.equals(this))
            return false;
        if (!getEnnemiHereditairesAL().isEmpty()) {
            for (int i = 0; i < getEnnemiHereditairesAL().size(); i++) {
                int eneInt = ((Integer) getEnnemiHereditairesAL().get(i)).intValue();
                if (!memeSiMort && !ent.getMort() && ent.isClassId(eneInt))
                    return true;
                if (memeSiMort && ent.isClassId(eneInt))
                    return true;
            }
        }
        if (!getRacesHereditairesAL().isEmpty()) {
            for (int i = 0; i < getRacesHereditairesAL().size(); i++) {
                String ex = ((String) getRacesHereditairesAL().get(i));
                // compareTo(...) == 0 is an exact, case-sensitive string match between the stored
                // species and ent.getEspece().
                String sEspeceE = ent.getEspece();
                if (!memeSiMort && !ent.getMort() && ex.compareTo(sEspeceE) == 0)
                    return true;
                if (memeSiMort && ex.compareTo(sEspeceE) == 0)
                    return true;
            }
        }
        if (!getEnnemiAL_ENTITE().isEmpty()) {
            for (int i = 0; i < getEnnemiAL_ENTITE().size(); i++) {
                Entite ex = ((Entite) getEnnemiAL_ENTITE().get(i));
                if (!memeSiMort && !ent.getMort() && ent.equals(ex))
                    return true;
                if (memeSiMort && ent.equals(ex))
                    return true;
            }
        }
        return false;
    }

    // Identifiants des classes considerees comme ennemies par heredite
    // Class ids considered as enemies by the monster
    private ArrayList ennemisHereditairesAL = new ArrayList();

    /**
     * Integers compared by isClassId in estUnEnnemi; devientEnnemiDe and devientAmicalEnvers add
     * and remove Integer.valueOf(150).
     */
    @Override
    public ArrayList getEnnemiHereditairesAL() {
        return ennemisHereditairesAL;
    }

    @Override
    public void setEnnemiHereditairesAL(ArrayList a) {
        ennemisHereditairesAL = a;
    }

    // Entites considerees comme ennemies par heredite
    private ArrayList ennemisHereditairesAL_ENTITE = new ArrayList();

    @Override
    public ArrayList getEnnemiHereditairesAL_ENTITE() {
        return ennemisHereditairesAL_ENTITE;
    }

    @Override
    public void setEnnemiHereditairesAL_ENTITE(ArrayList a) {
        ennemisHereditairesAL_ENTITE = a;
    }

    // Ennemis acquis au cours du jeu
    // Entities that became enemies during the game
    private ArrayList ennemisAL_ENTITE = new ArrayList();

    /**
     * Individual enemies; estUnEnnemi compares with equals, and devientEnnemiDe keeps each entity
     * at most once.
     */
    @Override
    public ArrayList getEnnemiAL_ENTITE() {
        return ennemisAL_ENTITE;
    }

    @Override
    public void setEnnemiAL_ENTITE(ArrayList a) {
        ennemisAL_ENTITE = a;
    }

    // Liste les especes qui sont considerees comme ennemies par heredite
    // Species considered as enemies by the monster (compared to getEspece())
    private ArrayList racesHereditairesAL = new ArrayList();

    /**
     * Species strings matched exactly against getEspece() in estUnEnnemi.
     */
    @Override
    public ArrayList getRacesHereditairesAL() {
        return racesHereditairesAL;
    }

    @Override
    public void setRacesHereditairesAL(ArrayList a) {
        racesHereditairesAL = a;
    }

    // Zone a garder
    private ArrayList zoneAGarderAR = new ArrayList();

    public ArrayList getZoneAGarder() {
        return zoneAGarderAR;
    }

    public void setZoneAGarder(ArrayList a) {
        zoneAGarderAR = a;
    }

    // Liste d'entites detectees par la creature
    private ArrayList objetsVusParCreature = new ArrayList();

    /**
     * Rebuilt from scratch by every radar call. Index i here matches index i in
     * objetsVusParCreature_Distances and pointsVusParCreature, because radar always appends to the
     * three lists together.
     */
    @Override
    public ArrayList getObjetsVusParCreature() {
        return objetsVusParCreature;
    }

    @Override
    public void setObjetsVusParCreature(ArrayList o) {
        objetsVusParCreature = o;
    }

    // Liste de leurs distances
    private ArrayList objetsVusParCreature_Distances = new ArrayList();

    /**
     * Integer distances, truncated Euclidean, aligned by index with objetsVusParCreature.
     */
    @Override
    public ArrayList getObjetsVusParCreature_Distances() {
        return objetsVusParCreature_Distances;
    }

    @Override
    public void setObjetsVusParCreature_Distances(ArrayList o) {
        objetsVusParCreature_Distances = o;
    }

    /**
     * Zone built by the last radar call; radar replaces it before tracing.
     */
    ArrayList zoneRadarCreature = new ArrayList();
    /**
     * Despite the name, it holds the tile of each seen entity, one entry per entity, so a tile
     * with two seen entities appears twice and empty tiles never appear.
     * chercheUnPointAleatoireDestinationPasHorsZone draws its wander targets from this list.
     */
    private ArrayList pointsVusParCreature = new ArrayList();

    public ArrayList getPointsVusParCreature() {
        return pointsVusParCreature;
    }

    public void setPointsVusParCreature(ArrayList o) {
        pointsVusParCreature = o;
    }

    /**
     * Linear scan with Point.equals; false for an empty list.
     */
    public boolean testSiPointDansPointsVusParCreature(Point testPt) {
        for (int i = 0; i < pointsVusParCreature.size(); i++) {
            Point pt = (Point) pointsVusParCreature.get(i);
            if (pt.equals(testPt))
                return true;
        }
        return false;
    }

    /**
     * Same linear Point.equals scan over the known noisy points.
     */
    public boolean testSiPointDansPointsBruyantsConnusParCreature(Point testPt) {
        for (int i = 0; i < listeDesPointsBruyantsConnus.size(); i++) {
            Point pt = (Point) listeDesPointsBruyantsConnus.get(i);
            if (pt.equals(testPt))
                return true;
        }
        return false;
    }

    /**
     * Construit la liste des entites vues par la creature, leurs distances et leurs positions
     *
     * @param monde
     */

    public void radar(Monde monde) {
        // Builds the zone first, then clears the three output lists and traces a Bresenham line
        // from the creature to every zone point. Tiles near the creature lie on many lines, so the
        // contains check in the filter keeps each entity listed once.
        Point creaturePt = new Point(0, 0);
        Point studyLOSPt = new Point(0, 0);
        Entite ici = new Entite();
        boolean bloque = false;
        // The zone depends on the current coordinates, vue and orientation, so it is rebuilt on
        // every call.
        zoneRadarCreature = constructionZoneRadar(monde);
        try {
            objetsVusParCreature.clear(); // Liste des entites vues par la creature
            objetsVusParCreature.trimToSize();
            objetsVusParCreature_Distances.clear(); // Distances des entites vues par la creature
            objetsVusParCreature_Distances.trimToSize();
            pointsVusParCreature.clear(); // Liste des points vus par la creature
            pointsVusParCreature.trimToSize();
            creaturePt = new Point(getCooX(), getCooY());
            studyLOSPt = new Point(getCooX(), getCooY());
            for (int i = 0; i < zoneRadarCreature.size(); i++) {
                Bresenham bresen = this.bresen;
                Point[] tabloPt = Bresenham.bresenham_line(creaturePt, (Point) zoneRadarCreature.get(i));
                // Each line starts unblocked. Once a tile blocks it, later tiles on the same line
                // are skipped, but the entities on the blocking tile itself have already been
                // examined and can still be seen.
                bloque = false;
                for (int b = 0; b < tabloPt.length; b++) {
                    studyLOSPt = (Point) tabloPt[b];
                    if (!bloque) {
                        if (monde.testGRIDSBol)
                            monde.testRadarCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
                        // Every entity on the tile is considered; one opaque entity blocks the
                        // rest of the line while the others on that tile are still listed.
                        for (int z = 0; z < monde.grille[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()].size(); z++) {
                            try {
                                ici = (Entite) monde.grille[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()].get(z);
                                // On n'ajoute pas a la liste d'objets vus les murs ni le vide
                                if (!ici.isObstacleId() && !ici.isClassId(11) && !ici.isClassId(10) && !ici.isClassId(12) && !ici.equals(this) && !objetsVusParCreature.contains(ici) && !ici.getInvisible()) {
                                    // An entity is seen when both share the same water state, or
                                    // when the observer is in water. Example: a creature on land
                                    // does not see a target in water, while one in water sees
                                    // targets both in and out of water.
                                    if (ici.getEstDansEau() == this.getEstDansEau() || this.getEstDansEau()) {
                                        if (ici.isClassId(150)) {
                                            // On ignore les personnages dissimules qui ne sont pas detectes
                                            if (perso_nest_pas_dissimule) {
                                                objetsVusParCreature.add(ici);
                                                // Stored as an Integer from calculDistanceRadar, so
                                                // a target at offset (3, 4) is recorded at distance
                                                // 5.
                                                objetsVusParCreature_Distances.add(Integer.valueOf(calculDistanceRadar((int) studyLOSPt.getX(), (int) studyLOSPt.getY())));
                                                pointsVusParCreature.add(new Point((int) studyLOSPt.getX(), (int) studyLOSPt.getY()));
                                                // The test grids are written only when
                                                // monde.testGRIDSBol is on; they are for display and
                                                // do not affect what is seen.
                                                if (monde.testGRIDSBol) {
                                                    monde.testObjetsVusParCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
                                                    if (this.estUnEnnemi(ici, false))
                                                        monde.testEnnemisVusParCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
                                                }
                                            }
                                        } else //Non PJ
                                        {
                                            objetsVusParCreature.add(ici);
                                            objetsVusParCreature_Distances.add(Integer.valueOf(calculDistanceRadar((int) studyLOSPt.getX(), (int) studyLOSPt.getY())));
                                            pointsVusParCreature.add(new Point((int) studyLOSPt.getX(), (int) studyLOSPt.getY()));
                                            if (monde.testGRIDSBol) {
                                                monde.testObjetsVusParCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
                                                if (this.estUnEnnemi(ici, false))
                                                    monde.testEnnemisVusParCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
                                            }
                                        }
                                    } // fin si ds eau ou pas dans eau
                                }
                                // test opaque
                                if (ici.isClassId(140) || ici.isObstacleId()) {
                                    // A class 140 entity or an obstacle blocks sight unless it is
                                    // broken, open or transparent, or the observer has
                                    // passemuraille.
                                    if (!ici.getCasse() && !ici.getOuvert() && !(this.getPasseMuraille()) && !ici.getTransparent()) {
                                        bloque = true;
                                    }
                                }
                                // A tile whose eclairageGrid value is 2 also ends the line unless
                                // the creature has nightvision.
                                if (monde.eclairageGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] == 2 && this.getNightvision() != true) {
                                    bloque = true;
                                }
                            } catch (NoSuchElementException exc) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception, such as a grid index out of range, is printed and ends the
            // whole scan, leaving the lists with whatever had been found so far.
            e.printStackTrace();
        }
    }

    /**
     * Euclidean distance truncated to an int. Example: offset (1, 1) gives 1.41, stored as 1;
     * offset (3, 4) gives exactly 5.
     */
    public int calculDistanceRadar(int iciX, int iciY) {
        int diffX = this.getCooX() - iciX;
        int diffY = this.getCooY() - iciY;
        int dist = (int) Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2));
        return dist;
    }

    /**
     * Points a portee de vue situes dans le demi-plan vers lequel la creature est orientee
     *
     * @param monde
     * @return
     */
    public ArrayList constructionZoneRadar(Monde monde) {
        // Scans a square of side 2 x vue + 1 around the creature, keeps points within view range,
        // then keeps the half facing the orientation. The creature's own row or column is included
        // (>= and <=). Example: vue 2, orientation 8 at (50, 50) keeps (52, 48), whose distance
        // 2.83 truncates to 2.
        ArrayList ar = new ArrayList();
        for (int x = this.getCooX() - this.getVue(); x <= this.getCooX() + this.getVue(); x++) {
            for (int y = this.getCooY() - this.getVue(); y <= this.getCooY() + this.getVue(); y++) {
                Point ptcz = new Point(x, y);
                if (this.aPorteeDeVue(ptcz)) {
                    //Si orientation sud (valeur de 2)
                    if (orientation == 2 && y >= this.getCooY()) {
                        ar.add(ptcz);
                    }
                    //Si orientation ouest (valeur de 4)
                    if (orientation == 4 && x <= this.getCooX()) {
                        ar.add(ptcz);
                    }
                    //Si orientation est (valeur de 6)
                    if (orientation == 6 && x >= this.getCooX()) {
                        ar.add(ptcz);
                    }
                    //Si orientation nord (valeur de 8)
                    if (orientation == 8 && y <= this.getCooY()) {
                        ar.add(ptcz);
                    }
                    //Si orientation SO (valeur de 1)
                    if (orientation == 1) {
                        // Diagonal orientations call Bresenham.rotation_translation with 45
                        // degrees about the creature and compare the result's Y with the
                        // creature's Y. The last argument is 0.0 for orientations 1 and 9 and 1.0
                        // for 3 and 7.
                        if (Bresenham.rotation_translation(x, y, this.getCooX(), this.getCooY(), 45.0, 0.0).getY() >= this.getCooY())
                            ar.add(ptcz);
                    }
                    //Si orientation SE (valeur de 3)
                    if (orientation == 3) {
                        if (Bresenham.rotation_translation(x, y, this.getCooX(), this.getCooY(), 45.0, 1.0).getY() >= this.getCooY())
                            ar.add(ptcz);
                    }
                    //Si orientation NO (valeur de 7)
                    if (orientation == 7) {
                        if (Bresenham.rotation_translation(x, y, this.getCooX(), this.getCooY(), 45.0, 1.0).getY() <= this.getCooY())
                            ar.add(ptcz);
                    }
                    //Si orientation NE (valeur de 9)
                    if (orientation == 9) {
                        if (Bresenham.rotation_translation(x, y, this.getCooX(), this.getCooY(), 45.0, 0.0).getY() <= this.getCooY())
                            ar.add(ptcz);
                    }
                }
            }
        }
        return ar;
    }

    /**
     * calcul de portee
     *
     * @param stPt
     * @return
     */
    public boolean aPorteeDeVue(Point stPt) {
        // Same truncated Euclidean distance as calculDistanceRadar. A point at offset (2, 2) is
        // 2.83, which truncates to 2, so it is in range when vue is 2.
        boolean rep = false;
        int diffX = this.getCooX() - (int) stPt.getX();
        int diffY = this.getCooY() - (int) stPt.getY();
        int dist = (int) Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2));
        if (dist <= this.getVue())
            rep = true;
        return rep;
    }

    /**
     * Refreshed once per turn in tour_Creature and read by radar for every class 150 entity during
     * that turn's steps.
     */
    boolean perso_nest_pas_dissimule = true;
    /**
     * Reset to false at the start of each tour_Creature; only the setter raises it.
     */
    private boolean cetteCreatureProvoqueUnePause = false;

    @Override
    public void setCetteCreatureProvoqueUnePause(boolean c) {
        cetteCreatureProvoqueUnePause = c;
    }

    @Override
    public boolean getCetteCreatureProvoqueUnePause() {
        return cetteCreatureProvoqueUnePause;
    }

    /**
     * Passage de tour
     *
     * @param monde
     * @param creaturesActivesAR
     * @param indexListeDC
     */
    @Override
    public void tour_Creature(Monde monde, ArrayList creaturesActivesAR, int indexListeDC) {
        // The order matters: state effects and deaths are settled before the stealth test, and
        // both happen before any action step. A creature that dies in updateETATSCREATURE still
        // runs its action loop; mouvement then keeps a dead creature where it is.
        this.setCetteCreatureProvoqueUnePause(false);
        this.updateETATSCREATURE(monde);
        // One stealth roll per turn, against monde.perso, reused by radar for every step of this
        // turn.
        perso_nest_pas_dissimule = this.intVSPersoDiscretion(monde.perso, monde);
        // A class 159 creature marks everything it carries as cursed at the start of each of its
        // turns.
        if (this.isClassId(159))
            if (!getEquipementVect().isEmpty()) {
                Enumeration e = getEquipementVect().elements();
                while (e.hasMoreElements()) {
                    try {
                        Entite equp = (Entite) e.nextElement();
                        equp.setCursed(true);
                    } catch (NoSuchElementException exc) {
                    }
                }
            }
        // The loop counts from 1 up to the effective speed, so a rapidite of 3 gives three steps.
        comptRapidite = 1;
        boucleACTIONS(comptRapidite, monde);
        // Déclencheur de pause ?
        if (creaturesActivesAR.size() >= indexListeDC + 2) {
            if (monde.pauseWhenCreatHitBol) {
                monde.jeuPan.demandePAUSE_CREATURE((Entite) creaturesActivesAR.get(indexListeDC + 1), creaturesActivesAR, indexListeDC + 1);
            } else {
                Entite creSuivante = (Entite) creaturesActivesAR.get(indexListeDC + 1);
                creSuivante.tour_Creature(monde, creaturesActivesAR, indexListeDC + 1);
            }
        }
    }

    /**
     * Recomputed at every step from the lit light sources in the inventory.
     */
    boolean porteUnObjetEclairant = false;

    /**
     * The parameter shadows the field of the same name. Swimming with difficulty limits the turn
     * to one step whatever rapidite is.
     */
    public void boucleACTIONS(int comptRapidite, Monde monde) {
        int rapiditeReelle = this.getRapidite();
        if (this.getNagePeniblement())
            rapiditeReelle = 1;
        while (comptRapidite <= rapiditeReelle) {

            // The path history is bounded: it is emptied when it reaches 50 entries, before the
            // current tile is appended. chercheVersCible uses the same limit of 50.
            if (trajetParcouruVersCible.size() == 50) {
                trajetParcouruVersCible.clear();
                trajetParcouruVersCible.trimToSize();
            }
            trajetParcouruVersCible.add(new Point(getCooX(), getCooY()));

            // Cleared all at once when exactly 20 points are held, so the noisy points then start
            // over from empty.
            if (this.getListeDesPointsBruyantsConnus().size() == 20) {
                this.getListeDesPointsBruyantsConnus().clear();
                this.getListeDesPointsBruyantsConnus().trimToSize();
            }
            // Any eclairageGrid value other than 2 counts as lit for this flag.
            if (monde.eclairageGrid[this.getCooX()][this.getCooY()] != 2) {
                this.setEstEclaireParObjetProche(true);
            } else {
                this.setEstEclaireParObjetProche(false);
            }
            porteUnObjetEclairant = false;
            if (!getEquipementVect().isEmpty()) {
                Enumeration e = getEquipementVect().elements();
                while (e.hasMoreElements()) {
                    try {
                        Entite ent = (Entite) e.nextElement();
                        // A carried item counts as a light source only when it is lit and its
                        // eclairage is above 0.
                        if (ent.getAlume() && ent.getEclairage() > 0)
                            porteUnObjetEclairant = true;
                    } catch (NoSuchElementException exc) {
                    }
                }
            }
            if (porteUnObjetEclairant) {
                this.setEstEclaireParCeQuilPorte(true);
            } else {
                this.setEstEclaireParCeQuilPorte(false);
            }
            // The Brain decides and acts here, after the light flags and path history for this
            // step are up to date.
            this.brain.ia(monde);
            comptRapidite++;
            // Traps and falls are checked only for a living creature, after its move.
            if (!this.getMort())
                this.analyseDuSol(monde, this.getCooX(), this.getCooY());
            this.miseAJourCREATURE(monde);
            // Traces de sang si la creature a perdu la moitie de ses points de vie
            if (this.getCurrentHitPts() <= (this.getMaxHitPts() * 1 / 2)) {
                if (!mort && !isClassId(159)) {
                    monde.bloodGrid[this.getCooX()][this.getCooY()] = 2;
                } else if (!mort && isClassId(159)) {
                    monde.bloodGrid[this.getCooX()][this.getCooY()] = 5;
                }
            }
        } //<-Rapidite
        // After the loop the counter equals the effective speed plus 1. Example: rapidite 3 while
        // swimming with difficulty stops at 2, and 2 > 3 is false, so aBouge is not set on that
        // turn.
        if (comptRapidite > this.getRapidite())
            this.setABouge(true);
    }

    /**
     * Coordonnees de la derniere entite entendue par la creature
     */
    private Point entiteEntenduPOINT = new Point(0, 0);

    /**
     * miseAJourCREATURE resets this point to (0, 0) as soon as the creature stands on it or on any
     * of its eight neighbours.
     */
    @Override
    public Point getEntiteEntenduPOINT() {
        return entiteEntenduPOINT;
    }

    @Override
    public void setEntiteEntenduPOINT(Point p) {
        entiteEntenduPOINT = p;
    }


    /**
     * Coords vers lesquelles la GUARD doit aller
     */
    private Point entiteGuardPOINT = new Point(0, 0);

    /**
     * Like entiteEntenduPOINT, it is reset to (0, 0) when the creature is within one tile of it,
     * and a new guard target is then chosen.
     */
    public Point getEntiteGuardPOINT() {
        return entiteGuardPOINT;
    }

    public void setEntiteGuardPOINT(Point p) {
        entiteGuardPOINT = p;
    }

    /**
     * Booleen de déclenchement d'un nouvel objectif ou cible pour la Creature
     */
    private boolean arriveADestinationGUARD = true;

    /**
     * True means the next miseAJourCREATURE picks a new guard destination, provided the guard list
     * is not empty.
     */
    public boolean getArriveADestinationGUARD() {
        return arriveADestinationGUARD;
    }

    public void setArriveADestinationGUARD(boolean a) {
        arriveADestinationGUARD = a;
    }


    //Mise a jour des objectifs, de l'encombrement, des stats derivees et de l'etat dans l'eau
    public void miseAJourCREATURE() {
        // With a null world the water section is skipped, so estDansEau and nagePeniblement keep
        // their old values.
        miseAJourCREATURE(null);
    }

    /**
     * The steps run in this order: arrival resets for the heard and guard points, a guard target
     * pick, encumbrance, state modifiers, then derived stats and water state. The modifiers must
     * come before the derived stats because getDexterite and getIntelligence read them.
     */
    public void miseAJourCREATURE(Monde monde) {
        //Reset position for HUNT monsters
        if (((((int) this.getEntiteEntenduPOINT().getX()) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY()) == this.getCooY()))
                || ((((int) this.getEntiteEntenduPOINT().getX()) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY() + 1) == this.getCooY()))
                || ((((int) this.getEntiteEntenduPOINT().getX()) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY() - 1) == this.getCooY()))
                || ((((int) this.getEntiteEntenduPOINT().getX() + 1) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY()) == this.getCooY()))
                || ((((int) this.getEntiteEntenduPOINT().getX() + 1) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY() + 1) == this.getCooY()))
                || ((((int) this.getEntiteEntenduPOINT().getX() + 1) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY() - 1) == this.getCooY()))
                || ((((int) this.getEntiteEntenduPOINT().getX() - 1) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY()) == this.getCooY()))
                || ((((int) this.getEntiteEntenduPOINT().getX() - 1) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY() + 1) == this.getCooY()))
                || ((((int) this.getEntiteEntenduPOINT().getX() - 1) == this.getCooX()) && (((int) this.getEntiteEntenduPOINT().getY() - 1) == this.getCooY())))
            this.getEntiteEntenduPOINT().setLocation(0, 0);
        //Reset position for GUARD monsters
        if (((((int) this.getEntiteGuardPOINT().getX()) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY()) == this.getCooY()))
                || ((((int) this.getEntiteGuardPOINT().getX()) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY() + 1) == this.getCooY()))
                || ((((int) this.getEntiteGuardPOINT().getX()) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY() - 1) == this.getCooY()))
                || ((((int) this.getEntiteGuardPOINT().getX() + 1) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY()) == this.getCooY()))
                || ((((int) this.getEntiteGuardPOINT().getX() + 1) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY() + 1) == this.getCooY()))
                || ((((int) this.getEntiteGuardPOINT().getX() + 1) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY() - 1) == this.getCooY()))
                || ((((int) this.getEntiteGuardPOINT().getX() - 1) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY()) == this.getCooY()))
                || ((((int) this.getEntiteGuardPOINT().getX() - 1) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY() + 1) == this.getCooY()))
                || ((((int) this.getEntiteGuardPOINT().getX() - 1) == this.getCooX()) && (((int) this.getEntiteGuardPOINT().getY() - 1) == this.getCooY()))
        ) {
            // The long test above covers the point itself and all eight neighbours. Example: guard
            // point (40, 40) with the creature at (41, 39) matches the X + 1, Y - 1 case, so the
            // point is reset and a new target is requested.
            this.getEntiteGuardPOINT().setLocation(0, 0);
            this.setArriveADestinationGUARD(true);
        }
        //Choix d'un objectif aleatoire
        if (this.getArriveADestinationGUARD() && this.getEntitesAGarderAR().size() > 0) {
            // Math.round over 0 to n-1 makes the end indexes half as likely. Example: n = 3 picks
            // index 0 with 25%, index 1 with 50% and index 2 with 25%. A single entry is always
            // picked.
            int selectedEnt = (int) Math.round(Math.random() * (this.getEntitesAGarderAR().size() - 1));
            Entite entChoisi = (Entite) this.getEntitesAGarderAR().get(selectedEnt);
            // Copies the entity's position at pick time; the destination does not follow the
            // entity if it moves afterwards.
            this.getEntiteGuardPOINT().setLocation(entChoisi.getCooX(), entChoisi.getCooY());
            this.setArriveADestinationGUARD(false);
        }
        //Encombrement (malus a dexterite)
        this.setEncombrement(0);
        // getForce() is at least 1, so the capacity is at least 10 and the percentage below never
        // divides by zero.
        this.encCapacity = this.getForce() * 10;
        if (!equipementVect.isEmpty()) {
            Enumeration e = equipementVect.elements();
            while (e.hasMoreElements()) {
                try {
                    Entite objet = (Entite) e.nextElement();
                    this.setEncombrement(this.getEncombrement() + objet.getPoids());
                } catch (NoSuchElementException exc) {
                }
            }
        }
        // Example: capacity 50 and load 40 give 80%, so the malus is -2. At 74% there is no malus,
        // from 75% it is -1 and from 95% it is -3.
        double pourcentEncPJ = (double) this.getEncombrement() / (double) this.getEncCapacity() * 100;
        int malusEncPJ = 0;
        if (pourcentEncPJ >= 75)
            malusEncPJ = -1;
        if (pourcentEncPJ >= 80)
            malusEncPJ = -2;
        if (pourcentEncPJ >= 95)
            malusEncPJ = -3;
        this.setEncombrement_Mod(malusEncPJ);

        // Hallucination takes precedence over confusion; with neither state the modifier returns
        // to 0.
        if (this.getHallu())
            this.setDexterite_Mod(-3);
        else if (this.getConfused())
            this.setDexterite_Mod(-2);
        else
            this.setDexterite_Mod(0);
        // These modifiers feed getDexterite and getIntelligence, which are read in the stat
        // derivation below, so this step must stay above it.
        if (this.getHallu())
            this.setIntelligence_Mod(-3);
        else if (this.getConfused())
            this.setIntelligence_Mod(-2);
        else
            this.setIntelligence_Mod(0);
        // perception, intelligence
        this.setPerception(this.getIntelligence());
        // discretion,
        this.setDiscretion(this.getDexterite());
        // melee, force  dexterite
        this.setMelee((this.getDexterite() + this.getForce()) / 2);
        // distance, dexterite
        this.setDistance(this.getDexterite());
        // magie, intelligence
        this.setMagie(this.getIntelligence());
        // setCrocheter, dexterite
        this.setCrocheter(this.getDexterite());
        // setPieges, dexterite
        this.setPieges(this.getDexterite());
        // identification,  intelligence
        this.setIdentification(this.getIntelligence());
        // setBaratin, intelligence
        this.setBaratin(this.getIntelligence());
        // baseAtk, melee,
        baseAtk = this.getMelee();
        // Base attack equals melee, which is (dexterity + force) / 2 in integers plus melee_Mod.
        // Example: dexterity 5 and force 8 give 6.
        this.setBaseAtk(this.getMelee());
        // Caches attack with the weapon bonus, as getAtkModifiee would.
        atkModifiee = this.getBaseAtk() + this.getbonusAtkArme();
        // baseDef, dexterite
        baseDef = this.getDexterite();
        this.setBaseDef(this.getDexterite());
        // Base defence equals dexterity, encumbrance malus included; the armour bonus is then
        // added into the cache.
        defModifiee = this.getBaseDef() + this.getbonusDefArmure();

        // The water state is updated only when a world is given; see the no-argument overload.
        if (monde != null) {
            // Flyers are set out of water even over water tiles, so they never swim with
            // difficulty.
            if (monde.eauGrid[this.getCooX()][this.getCooY()] && !this.getVolant())
                this.setEstDansEau(true);
            else
                this.setEstDansEau(false);

            if (this.getEstDansEau()) {
                // Aquatic or passemuraille creatures move normally in water; everyone else is
                // slowed to one step by boucleACTIONS and loses hit points in updateETATSCREATURE.
                if (!this.getAquatique() && !this.getPasseMuraille())
                    this.setNagePeniblement(true);
                else
                    this.setNagePeniblement(false);
            } else {
                this.setNagePeniblement(false);
            }
        }
    }

    /**
     * Met a jour les points de vie, le pouvoir et les minuteries d'effets (hallu, poison, confusion) de la creature
     *
     * @param monde
     */
    @Override
    public void updateETATSCREATURE(Monde monde) {
        // The water damage runs first, then poison, then the effect timers. After that a creature
        // below 1 hit point is killed, regeneration runs for the living, and a dead regenerating
        // creature may heal and stand up.
        if (monde != null) {
            // The swimming message is shown only when monde.perso currently sees this creature.
            if (this.getNagePeniblement() && monde.perso.entitesVuesAR.contains(this)) {
                monde.message(this.getNomE() + " swims", true, "green");
                monde.message(this.getNom() + " nage", false, "green");
            }
            // creature non aquatique qui nage peniblement
            if (this.getEstDansEau() && this.getNagePeniblement() && !this.getVolant() && !this.getAquatique() && !this.getPasseMuraille() && this.getCurrentHitPts() > 0) {
                // -1 pts de vie
                this.setCurrentHitPts(this.getCurrentHitPts() - 1);
            }
            // creature aquatique hors de l'eau
            if (!this.getEstDansEau() && !this.getTerrien() && this.getAquatique() && !this.getVolant() && !this.getPasseMuraille() && this.getCurrentHitPts() > 0) {
                // -1 pts de vie par tour
                this.setCurrentHitPts(this.getCurrentHitPts() - 1);
            }
        }
        // Poison damage applies while the flag is set, even on the call where the duration has
        // just reached 0; see dureeEffetPoisonned.
        if (this.getPoisonned() && !this.getMort()) {
            this.setCurrentHitPts(this.getCurrentHitPts() - this.getDegatPoisonned());
            if (monde.perso.entitesVuesAR.contains(this)) {
                monde.message(this.getNomE() + " lose " + this.getDegatPoisonned() + " Hits", true, "green");
                monde.message(this.getNom() + " perd " + this.getDegatPoisonned() + " Pts de vie", false, "green");
            }
            // A sound is played on every poison tick, whether or not monde.perso sees the
            // creature.
            monde.sonDistant(this, 0, this.getCooX(), this.getCooY(), "./sons/attributeLost.wav", "bruit de nausée", "nausea sound");
        }
        // The zero check runs before the decrement, which is why the flag survives one more call
        // after the duration reaches 0.
        if (this.getDureeEffetPoisonned() == 0) {
            this.setPoisonned(false);
            this.setDegatPoisonned(0);
        }
        if (this.getDureeEffetPoisonned() > 0) {
            this.setDureeEffetPoisonned(this.getDureeEffetPoisonned() - 1);
        }
        if (this.getDureeEffetConfused() == 0) {
            this.setConfused(false);
        }
        if (this.getDureeEffetConfused() > 0) {
            this.setDureeEffetConfused(this.getDureeEffetConfused() - 1);
        }
        if (this.getDureeEffetHallu() == 0) {
            this.setHallu(false);
        }
        if (this.getDureeEffetHallu() > 0) {
            this.setDureeEffetHallu(this.getDureeEffetHallu() - 1);
        }
        // Death drops all equipment onto the creature's own tile.
        if (this.getCurrentHitPts() < 1) {
            // This runs on every call while hit points stay below 1, for an already dead creature
            // too. Later calls find the inventory empty and only clear the path history and the
            // equipment slots again.
            this.setMort(monde, true, this.getCooX(), this.getCooY());
        }
        //Regeneration du power et des points de vie
        if (!this.getMort()) {
            // Power regains 1 on turns divisible by 15. Hit points regain 1 on turns divisible by
            // 5 while below constitution x 20, not maxHitPoints. Example: constitution 3 caps
            // regeneration at 60.
            if (this.getCurrentPower() < this.getMaxPower() && monde.getTour() % 15 == 0)
                this.setCurrentPower(this.getCurrentPower() + 1);
            if (this.getCurrentHitPts() < (this.getConstitution() * 20) && monde.getTour() % 5 == 0)
                this.setCurrentHitPts(this.getCurrentHitPts() + 1);
        }
        boolean messRegeneration = false;
        boolean messRegeneration_Se_RELEVE = false;
        // A dead regenerating creature heals at the same rates and sets messRegeneration so the
        // message below can be shown.
        if (this.getMort() && this.getRegenere()) {
            if (this.getCurrentPower() < this.getMaxPower() && monde.getTour() % 15 == 0) {
                this.setCurrentPower(this.getCurrentPower() + 1);
                messRegeneration = true;
            }
            if (this.getCurrentHitPts() < (this.getConstitution() * 20) && monde.getTour() % 5 == 0) {
                this.setCurrentHitPts(this.getCurrentHitPts() + 1);
                messRegeneration = true;
            }
        }
        // As soon as regeneration lifts hit points above 0, the creature is revived. The
        // coordinates passed are ignored when ded is false, and aCrie is cleared so it will shout
        // again on its next chase.
        if (this.getCurrentHitPts() > 0 && this.getRegenere() && this.getMort()) {
            this.setMort(monde, false, 0, 0);
            this.aCrie = false;
            messRegeneration_Se_RELEVE = true;
        }
        // Both messages are shown only to a monde.perso that currently sees this creature.
        if (this.getRegenere()) {
            if (monde.perso.entitesVuesAR.contains(this)) {
                if (messRegeneration) {
                    monde.message("Wounds of " + this.getNomE() + " regenerate !", true, "green");
                    monde.message("Les blessures de " + this.getNom() + " régénèrent !", false, "green");
                }
                if (messRegeneration_Se_RELEVE) {
                    monde.message(this.getNomE() + " stands up !", true, "green");
                    monde.message(this.getNom() + " se reléve !", false, "green");
                }
            }
        }
    }

    /**
     * Casting ends stealth mode. The magic score times a roll is opposed to the spell level times
     * a roll, and a tie succeeds. Success spends the full level and applies the effect; failure
     * spends half the level, truncated. Example: a level 3 spell that fails costs 1.
     */
    public void spellCasting(Monde monde, Spell sort) {
        // Le mode furtif se desactive lorsque la Creature jette un sort
        this.setStealthmode(false);
        int casting = this.getMagie() * Resolution.roll();
        int defSort = sort.getNiveau() * Resolution.roll();
        if (casting - defSort >= 0) {
            currentPower -= sort.getNiveau();
            sort.effetSort(monde, this);
        } else {
            currentPower -= (int) (sort.getNiveau() / 2);
            if (monde.perso.entitesVuesAR.contains(this)) {
                monde.message(this.getNom() + " rate un sort", false, "green");
                monde.message(this.getNomE() + " fails a spell casting", true, "green");
            }
        }
    }

    /**
     * Empeche la creature de quitter sa zone de deplacement aleatoire strict
     *
     * @return un Point dans la zone ou la position de la creature si aucun point possible
     */
    public Point chercheUnPointAleatoireDestinationPasHorsZone() {
        // Candidates are only the positions of seen entities (see pointsVusParCreature) lying
        // strictly between 10 and 89 on both axes. The - 1.0 + 1.0 cancels out, so the index runs
        // from 0 to size - 1. With no candidate the creature's own tile is returned.
        Point pt = new Point(0, 0);
        ArrayList pointsPossibles = new ArrayList();
        for (int i = 0; i < pointsVusParCreature.size(); i++) {
            pt = (Point) pointsVusParCreature.get(i);
            if (pt.getX() > 10 && pt.getX() < 89 && pt.getY() > 10 && pt.getY() < 89)
                pointsPossibles.add(pt);
        }
        Point choisiPt = new Point(getCooX(), getCooY());
        if (pointsPossibles.size() > 0)
            choisiPt = (Point) pointsPossibles.get((int) (Math.random() * pointsPossibles.size() - 1.0 + 1.0));
        return choisiPt;
    }

    /**
     * Last random wander target, kept only for the mode 3 call in procedureACTION.
     */
    Point ptDestinationAleatoire = new Point(0, 0);

    /**
     * @param monde
     * @param decisionFinale :
     *                         0=ATTAQUE / Mouvement
     *                         1=MAGIC ATTACK (SORT)
     *                         2=PRENDRE / Ramasser
     *                         3=DEPLACEMENT (Pathfinding)
     *                         4=EQUIPER / BOIRE / ECLAIRER
     *                         5=MANGER
     * @param butEnt         : l'entite cible du choix
     */

    public void procedureACTION(Monde monde, int decisionFinale, Entite butEnt) {
        //ATTAQUE
        if (decisionFinale == 0) // MOUVEMENT
        {
            // Si on a un ennemi on le chasse
            if (ennemiLePlusProche != null && (ennemiLePlusProche.isCreatureId() || ennemiLePlusProche.isClassId(150)) && !ennemiLePlusProche.getMort()) {
                //S'il est de classe 150, on crie !
                if (ennemiLePlusProche.isClassId(150) && !aCrie) {
                    // Shouts once per chase: aCrie stays true until decision 0 finds no living
                    // enemy to chase.
                    monde.sonDistant(this, 0, this.getCooX(), this.getCooY(), cri, "cri de " + getNom(), "shout of " + getNomE());
                    aCrie = true;
                }
                // Mode 1 steps towards the enemy's tile and honours the flee flag.
                mouvement(monde, new Point(ennemiLePlusProche.getCooX(), ennemiLePlusProche.getCooY()), 1);
            }
            // Si pas d'entite en vue à chasser on va à la dernière position connue de l'ennemi
            else if (aVuEnnemi) {
                // Mode 2 reuses veutAllerPt, the target stored by the last mode 1 or mode 3 move.
                aCrie = false;
                mouvement(monde, null, 2);
            } // sinon deplacement au hasard
            else {
                aCrie = false;
                // Wandering needs at least one seen entity position and then happens on roughly
                // 30% of calls. Otherwise the creature stays put.
                if (pointsVusParCreature.size() > 0)
                    if ((Math.random() * 100) > 70) {
                        ptDestinationAleatoire = chercheUnPointAleatoireDestinationPasHorsZone();
                        mouvement(monde, ptDestinationAleatoire, 3);
                    }
            }
        }    //MAGIC ATTACK (SORT)
        // butEnt must be a Spell here; the cast fails with ClassCastException for any other
        // entity.
        if (decisionFinale == 1) {
            spellCasting(monde, (Spell) butEnt);
        }    //PRENDRE / Ramasser
        // Picking up takes the item out of the cell at the item's own coordinates, not the
        // creature's, then adds it to the inventory; CasusBelli.testPossession runs after the
        // transfer.
        if (decisionFinale == 2) {
            monde.grille[butEnt.getCooX()][butEnt.getCooY()].remove(butEnt);
            equipementVect.add(butEnt);
            CasusBelli.testPossession(monde, butEnt, this, false);
            if (monde.perso.entitesVuesAR.contains(this)) {
                monde.message(this.getNomE() + " picks up " + butEnt.getNomE(), true, "green");
                monde.message(this.getNom() + " ramasse " + butEnt.getNom(), false, "green");
            }
        } //DEPLACEMENT (Pathfinding)
        // Uses mode 3, which never flees and records butEnt's tile as the remembered target.
        if (decisionFinale == 3) {
            mouvement(monde, new Point(butEnt.getCooX(), butEnt.getCooY()), 3);
        } //EQUIPER
        // A class 80 item is drunk and removed from the inventory, a class 70 item becomes the
        // weapon and a class 71 item becomes the armour. Then any light-capable item is lit if it
        // was off.
        if (decisionFinale == 4) {
            if (butEnt.isClassId(80)) {
                butEnt.effetBoisson(this, monde, false);
                getEquipementVect().remove(butEnt);
                monde.sonDistant(this, 0, this.getCooX(), this.getCooY(), "./sons/verse.wav", this.getNom() + " en train de boire", this.getNomE() + " drinking");
            } //<--Boire
            if (butEnt.isClassId(70)) {
                setArmeEquipe(butEnt);
                if (monde.perso.entitesVuesAR.contains(this)) {
                    monde.message(this.getNomE() + " grabs " + butEnt.getNomE(), true, "green");
                    monde.message(this.getNom() + " prend en main " + butEnt.getNom(), false, "green");
                }
            } //ARME
            if (butEnt.isClassId(71)) {
                setArmureEquipe(butEnt);
                if (monde.perso.entitesVuesAR.contains(this)) {
                    monde.message(this.getNomE() + " puts on " + butEnt.getNomE(), true, "green");
                    monde.message(this.getNom() + " met " + butEnt.getNom(), false, "green");
                }
            } //ARMURE
            // allume la source de lumiere
            if (butEnt.getPeutEclairer() && !butEnt.getAlume()) {
                // The switch-off test below runs right after lighting. By day while monde.perso's
                // indexTerrainZ is 0 or less, or while swimming without being aquatic or flying,
                // the item lit here is put out again in the same call, with both sounds played.
                butEnt.setAlume(true);
                monde.sonDistant(this, 0, this.getCooX(), this.getCooY(), "./sons/torchLit.wav", "quelque chose qu'on alume", "something lit");
                if (monde.perso.entitesVuesAR.contains(this)) {
                    monde.message(this.getNomE() + " lits " + butEnt.getNomE(), true, "green");
                    monde.message(this.getNom() + " allume " + butEnt.getNom(), false, "green");
                }
            }
            // eteint la lumiere de jour en surface ou dans l'eau
            if (butEnt.getPeutEclairer() && butEnt.getAlume())
                if ((!monde.getNuit() && monde.perso.indexTerrainZ <= 0) || (this.getEstDansEau() && !this.getAquatique() && !this.getVolant())) {
                    butEnt.setAlume(false);
                    monde.sonDistant(this, 0, this.getCooX(), this.getCooY(), "./sons/torchGoesOut.wav", "quelque chose qu'on éteint", "something switched off");
                    if (monde.perso.entitesVuesAR.contains(this)) {
                        monde.message(this.getNomE() + " switch off " + butEnt.getNomE(), true, "green");
                        monde.message(this.getNom() + " éteint " + butEnt.getNom(), false, "green");
                    }
                }
        } //<--Eclairer / S'eclairer
        //MANGER
        if (decisionFinale == 5) {
            // The food leaves the grid only. Its primary effect and then effetNourritureSECONDAIRE
            // are applied to this creature; for a Creature eaten, the second passes on its poison.
            monde.sonDistant(this, 0, this.getCooX(), this.getCooY(), "./sons/dripp.wav", "bruit de repas", "eating");
            monde.grille[butEnt.getCooX()][butEnt.getCooY()].remove(butEnt);
            CasusBelli.testPossession(monde, butEnt, this, false);
            if (monde.perso.entitesVuesAR.contains(this)) {
                monde.message(this.getNomE() + " eats " + butEnt.getNomE(), true, "green");
                monde.message(this.getNom() + " mange " + butEnt.getNom(), false, "green");
            }
            butEnt.effetNourriture(this, monde);
            butEnt.effetNourritureSECONDAIRE(this, monde);
        } //<--Eat
    } //</procedureACTION>

    /**
     * Each mode turns a target into a destination tile, and analyseMouvementArrivee returns the
     * current tile when the step is refused. Mode 0 is a random neighbour, 1 chases ciblePt, 2
     * returns to veutAllerPt and 3 walks to ciblePt without fleeing.
     */
    public void mouvement(Monde monde, Point ciblePt, int mode) {
        // Must be stored before any coordinate change: calculOrientation compares it with the new
        // position when no enemy is set.
        previousCoord.setLocation(this.getCooX(), this.getCooY());
        if (ciblePt != null)
            monde.testDestinationGrid[(int) ciblePt.getX()][(int) ciblePt.getY()] = 1;
        else if (veutAllerPt != null)
            monde.testDestinationGrid[(int) veutAllerPt.getX()][(int) veutAllerPt.getY()] = 1;
        int destinationX = 0;
        int destinationY = 0;
        // Mode random
        if (mode == 0) {
            // destinationAleatoire already runs analyseMouvementArrivee, so mode 0 needs no
            // separate check.
            Point destinationPt = destinationAleatoire(monde);
            double destX = destinationPt.getX();
            double destY = destinationPt.getY();
            destinationX = (int) destX;
            destinationY = (int) destY;
        }// Mode ennemi
        if (mode == 1) {
            // Remembered so that mode 2 can keep heading here after the enemy is lost from view.
            veutAllerPt = ciblePt;
            // recherche du trajet, avec variance pour eviter la marche au pas
            versCiblePt = chercheVersCible(monde, ciblePt, flee, true);
            double destiXTemp = versCiblePt.getX();
            double destiYTemp = versCiblePt.getY();
            int destiX = (int) destiXTemp;
            int destiY = (int) destiYTemp;
            // The check can open or pick a door or start a melee fight, in which case the creature
            // keeps its tile this step.
            Point destinationPt = analyseMouvementArrivee(monde, monde.grille[destiX][destiY], destiX, destiY);
            double destX = destinationPt.getX();
            double destY = destinationPt.getY();
            destinationX = (int) destX;
            destinationY = (int) destY;
        }// Mode perte de vue sur un ennemi
        if (mode == 2) {
            // recherche du trajet vers la derniere destination voulue
            Point destinationPtTemp = chercheVersCible(monde, veutAllerPt, flee, true);
            double destiXTemp = destinationPtTemp.getX();
            double destiYTemp = destinationPtTemp.getY();
            int destiX = (int) destiXTemp;
            int destiY = (int) destiYTemp;
            Point destinationPt = analyseMouvementArrivee(monde, monde.grille[destiX][destiY], destiX, destiY);
            double destX = destinationPt.getX();
            double destY = destinationPt.getY();
            destinationX = (int) destX;
            destinationY = (int) destY;
        }// Mode Pathfinding
        if (mode == 3) {
            veutAllerPt = ciblePt;
            // recherche du trajet sans fuite, avec variance pour eviter la marche au pas
            Point destinationPtTemp = chercheVersCible(monde, veutAllerPt, false, true);
            double destiXTemp = destinationPtTemp.getX();
            double destiYTemp = destinationPtTemp.getY();
            int destiX = (int) destiXTemp;
            int destiY = (int) destiYTemp;
            Point destinationPt = analyseMouvementArrivee(monde, monde.grille[destiX][destiY], destiX, destiY);
            double destX = destinationPt.getX();
            double destY = destinationPt.getY();
            destinationX = (int) destX;
            destinationY = (int) destY;
        }
        // Diagnostic print only; the move below still happens with these values.
        if (destinationX < 10 || destinationX > 89 || destinationY < 10 || destinationY > 89) {
            System.out.println(this.getNom() + " OUT OF BOUNDS " + destinationX + " " + destinationY + " MODE " + mode);
            System.out.println("Vient de " + this.getCooX() + " " + this.getCooY());
        }
        // A dead creature keeps its tile and its grid entry. The orientation update below still
        // runs.
        if (this.getMort()) {
            destinationX = this.getCooX();
            destinationY = this.getCooY();
        } else {
            // deplace la creature dans la grille
            monde.grille[this.getCooX()][this.getCooY()].remove(this);
            // The creature is removed and re-added even when the destination is its current tile,
            // which moves it to the end of that cell's list.
            monde.grille[destinationX][destinationY].add(this);
            //met à jour les coordonnées de la creature
            this.setCooX(destinationX);
            this.setCooY(destinationY);
        }
        // Faces the nearest enemy whenever one is set, even after a random or pathfinding move;
        // otherwise it faces its direction of travel.
        if (ennemiLePlusProche != null)
            calculOrientation(new Point(ennemiLePlusProche.getCooX(), ennemiLePlusProche.getCooY()));
        else
            calculOrientation(null);
    }

    /**
     * calculOrientation
     * Oriente la creature selon son dernier deplacement, ou vers la cible si elle est donnee
     */
    @Override
    public void calculOrientation(Point cible) {
        // Without a target, it compares the previous tile with the current one, giving the
        // direction of travel. Example: (10, 10) to (11, 10) gives 6. With a target the result is
        // mirrored to face the target: a creature at (11, 10) targeting (12, 10) gets 6. With no
        // move and no target the orientation stays unchanged.
        int pX = (int) previousCoord.getX();
        int pY = (int) previousCoord.getY();
        if (cible != null) {
            pX = (int) cible.getX();
            pY = (int) cible.getY();
        }
        int cX = this.getCooX();
        int cY = this.getCooY();

        if (pX < cX) {
            if (pY > cY) {
                orientation = 9;
                if (cible != null)
                    orientation = 1;
            } else if (pY == cY) {
                orientation = 6;
                if (cible != null)
                    orientation = 4;
            } else if (pY < cY) {
                orientation = 3;
                if (cible != null)
                    orientation = 7;
            }
        } else if (pX == cX) {
            if (pY > cY) {
                orientation = 8;
                if (cible != null)
                    orientation = 2;
            } else if (pY != cY) {
                if (pY < cY) {
                    orientation = 2;
                    if (cible != null)
                        orientation = 8;
                }
            }
        } else if (pX > cX) {
            if (pY > cY) {
                orientation = 7;
                if (cible != null)
                    orientation = 3;
            } else if (pY == cY) {
                orientation = 4;
                if (cible != null)
                    orientation = 6;
            } else if (pY < cY) {
                orientation = 1;
                if (cible != null)
                    orientation = 9;
            }
        }
    }

    /**
     * Scratch arrays reused by every chercheVersCible call; index i of the distances matches index
     * i of the points.
     */
    int[] pathFindTab = new int[8];
    Point[] pathFindTabPOINTS = new Point[8];
    Point lePlusProchePOINT = new Point(0, 0);
    Point lePlusLoinPOINT = new Point(0, 0);

    /**
     * Tiles visited while heading to the current target. chercheVersCible refuses to step onto
     * them, which keeps the greedy walk from bouncing between two tiles.
     */
    ArrayList trajetParcouruVersCible = new ArrayList();
    /**
     * Target of the previous chercheVersCible call; a different target empties the path history.
     */
    Point cibleCourante = new Point(0, 0);

    /**
     * chercheVersCible: trie les huit cases voisines par distance a la cible et choisit
     * la plus proche (ou la plus loin en fuite) qui est libre et pas deja parcourue
     *
     * @param monde
     * @param cible
     * @param fuite
     * @param variation
     * @return
     */
    public Point chercheVersCible(Monde monde, Point cible, boolean fuite, boolean variation) {
        // si on change de cible, si on y est arrive ou si le trajet est trop long on repart à 0
        if (cible.equals(new Point(getCooX(), getCooY())) || trajetParcouruVersCible.size() == 50 || !cible.equals(cibleCourante)) {
            // The history is emptied when the target changes, when the creature stands on it, or
            // when 50 tiles have been walked; otherwise it keeps growing across calls.
            trajetParcouruVersCible.clear();
            trajetParcouruVersCible.trimToSize();
        }
        cibleCourante = cible;
        int origineX = this.getCooX();
        int origineY = this.getCooY();
        int coordCX = (int) cible.getX();
        int coordCY = (int) cible.getY();
        double differenceCoordX = origineX - coordCX;
        double differenceCoordY = origineY - coordCY;
        int destX = origineX;
        int destY = origineY;
        //cherche la destination la + proche de la cible
        if (differenceCoordX < 0)
            destX = origineX + 1;
        if (differenceCoordX > 0)
            destX = origineX - 1;
        if (differenceCoordY < 0)
            destY = origineY + 1;
        if (differenceCoordY > 0)
            destY = origineY - 1;
        lePlusProchePOINT.setLocation(destX, destY);
        //cherche la destination la + loin de la cible
        if (differenceCoordX < 0)
            destX = origineX - 1;
        if (differenceCoordX > 0)
            destX = origineX + 1;
        if (differenceCoordY < 0)
            destY = origineY - 1;
        if (differenceCoordY > 0)
            destY = origineY + 1;
        lePlusLoinPOINT.setLocation(destX, destY);
        //crée les destinations possibles
        pathFindTabPOINTS[0] = new Point(origineX - 1, origineY + 1);
        pathFindTabPOINTS[1] = new Point(origineX, origineY + 1);
        pathFindTabPOINTS[2] = new Point(origineX + 1, origineY + 1);
        pathFindTabPOINTS[3] = new Point(origineX - 1, origineY);
        pathFindTabPOINTS[4] = new Point(origineX + 1, origineY);
        pathFindTabPOINTS[5] = new Point(origineX - 1, origineY - 1);
        pathFindTabPOINTS[6] = new Point(origineX, origineY - 1);
        pathFindTabPOINTS[7] = new Point(origineX + 1, origineY - 1);
        //calcul des distances vers la cible
        pathFindTab[0] = monde.calculDistanceDeuxPoints(origineX - 1, origineY + 1, coordCX, coordCY);
        pathFindTab[1] = monde.calculDistanceDeuxPoints(origineX, origineY + 1, coordCX, coordCY);
        pathFindTab[2] = monde.calculDistanceDeuxPoints(origineX + 1, origineY + 1, coordCX, coordCY);
        pathFindTab[3] = monde.calculDistanceDeuxPoints(origineX - 1, origineY, coordCX, coordCY);
        pathFindTab[4] = monde.calculDistanceDeuxPoints(origineX + 1, origineY, coordCX, coordCY);
        pathFindTab[5] = monde.calculDistanceDeuxPoints(origineX - 1, origineY - 1, coordCX, coordCY);
        pathFindTab[6] = monde.calculDistanceDeuxPoints(origineX, origineY - 1, coordCX, coordCY);
        pathFindTab[7] = monde.calculDistanceDeuxPoints(origineX + 1, origineY - 1, coordCX, coordCY);
        // Both arrays are reordered together by Monde.triFusion. This code then treats index 0 as
        // the nearest neighbour and index 7 as the farthest, so the two arrays must stay aligned
        // in ascending distance order.
        Monde.triFusion(pathFindTab, pathFindTabPOINTS);
        lePlusProchePOINT = (Point) pathFindTabPOINTS[0];		// le plus proche, le [0] du tab
        // Each following test checks the candidate just chosen, so the chain stops at the first
        // index, in sorted order, whose tile is free and not yet visited. Example: 0 has an
        // obstacle, 1 was visited and 2 is free, so 2 is used.
        lePlusLoinPOINT = (Point) pathFindTabPOINTS[7];			// le plus loin, le [7] du tab
        // premier voisin libre en partant du plus proche
        if (this.ilYAUnObstacle(monde, lePlusProchePOINT) || trajetParcouruVersCible.contains(lePlusProchePOINT))
            lePlusProchePOINT = (Point) pathFindTabPOINTS[1];
        if (this.ilYAUnObstacle(monde, lePlusProchePOINT) || trajetParcouruVersCible.contains(lePlusProchePOINT))
            lePlusProchePOINT = (Point) pathFindTabPOINTS[2];
        if (this.ilYAUnObstacle(monde, lePlusProchePOINT) || trajetParcouruVersCible.contains(lePlusProchePOINT))
            lePlusProchePOINT = (Point) pathFindTabPOINTS[3];
        if (this.ilYAUnObstacle(monde, lePlusProchePOINT) || trajetParcouruVersCible.contains(lePlusProchePOINT))
            lePlusProchePOINT = (Point) pathFindTabPOINTS[4];
        if (this.ilYAUnObstacle(monde, lePlusProchePOINT) || trajetParcouruVersCible.contains(lePlusProchePOINT))
            lePlusProchePOINT = (Point) pathFindTabPOINTS[5];
        if (this.ilYAUnObstacle(monde, lePlusProchePOINT) || trajetParcouruVersCible.contains(lePlusProchePOINT))
            lePlusProchePOINT = (Point) pathFindTabPOINTS[6];
        if (this.ilYAUnObstacle(monde, lePlusProchePOINT) || trajetParcouruVersCible.contains(lePlusProchePOINT))
            lePlusProchePOINT = (Point) pathFindTabPOINTS[7];
        if (this.ilYAUnObstacle(monde, lePlusProchePOINT) || trajetParcouruVersCible.contains(lePlusProchePOINT)) {
            // When all eight neighbours are refused, the creature stays put and the history is
            // emptied so that the next call may reuse old tiles.
            lePlusProchePOINT.setLocation(getCooX(), getCooY());
            trajetParcouruVersCible.clear();
            trajetParcouruVersCible.trimToSize();
        }
        // premier voisin libre en partant du plus loin
        if (this.ilYAUnObstacle(monde, lePlusLoinPOINT) || trajetParcouruVersCible.contains(lePlusLoinPOINT))
            lePlusLoinPOINT = (Point) pathFindTabPOINTS[6];
        if (this.ilYAUnObstacle(monde, lePlusLoinPOINT) || trajetParcouruVersCible.contains(lePlusLoinPOINT))
            lePlusLoinPOINT = (Point) pathFindTabPOINTS[5];
        if (this.ilYAUnObstacle(monde, lePlusLoinPOINT) || trajetParcouruVersCible.contains(lePlusLoinPOINT))
            lePlusLoinPOINT = (Point) pathFindTabPOINTS[4];
        if (this.ilYAUnObstacle(monde, lePlusLoinPOINT) || trajetParcouruVersCible.contains(lePlusLoinPOINT))
            lePlusLoinPOINT = (Point) pathFindTabPOINTS[3];
        if (this.ilYAUnObstacle(monde, lePlusLoinPOINT) || trajetParcouruVersCible.contains(lePlusLoinPOINT))
            lePlusLoinPOINT = (Point) pathFindTabPOINTS[2];
        if (this.ilYAUnObstacle(monde, lePlusLoinPOINT) || trajetParcouruVersCible.contains(lePlusLoinPOINT))
            lePlusLoinPOINT = (Point) pathFindTabPOINTS[1];
        if (this.ilYAUnObstacle(monde, lePlusLoinPOINT) || trajetParcouruVersCible.contains(lePlusLoinPOINT))
            lePlusLoinPOINT = (Point) pathFindTabPOINTS[0];
        // The farthest-first fallback mirrors the nearest-first one and also runs when not
        // fleeing, so a boxed-in creature empties the history through either chain.
        if (this.ilYAUnObstacle(monde, lePlusLoinPOINT) || trajetParcouruVersCible.contains(lePlusLoinPOINT)) {
            lePlusLoinPOINT.setLocation(getCooX(), getCooY());
            trajetParcouruVersCible.clear();
            trajetParcouruVersCible.trimToSize();
        }
        // TEST, reporte les distances dans la grille de test
        for (int i = 0; i < pathFindTab.length; i++) {
            // Debug display of the eight distances; it does not affect the result.
            monde.testDistancesPFGrid[(int) pathFindTabPOINTS[i].getX()][(int) pathFindTabPOINTS[i].getY()] = pathFindTab[i];
        }
        if (fuite == false) {
            destX = (int) lePlusProchePOINT.getX();
            destY = (int) lePlusProchePOINT.getY();
        } else {
            destX = (int) lePlusLoinPOINT.getX();
            destY = (int) lePlusLoinPOINT.getY();
            // The flee message is repeated on every fleeing step that monde.perso sees.
            if (fuite && monde.perso.entitesVuesAR.contains(this)) {
                monde.message(this.getNomE() + " flees like a miserable disgusting coward", true, "green");
                monde.message(this.getNom() + " fuit comme un gros lâche répugnant", false, "green");
            }
        }
        Point vraieArriveePt = new Point(destX, destY);
        // With variation, the step may be shifted by one tile; the shift is dropped if the shifted
        // tile holds an obstacle or a noticed trap.
        if (variation)
            vraieArriveePt = variationDeMouvement(monde, new Point(origineX, origineY), new Point(destX, destY));
        return vraieArriveePt;
    }

    /**
     * Teste toutes les entites de la case a la recherche d'obstacles pour la creature
     *
     * @param monde
     * @param pt
     * @return
     */
    public boolean ilYAUnObstacle(Monde monde, Point pt) {
        // A tile blocks when it has an unbroken obstacle (small ones are passable for flyers) or
        // an active trap the creature notices. Class 140 entities block when closed and unbroken
        // and the creature cannot manipulate them, or are locked and it has no pickingtools.
        // Living non-enemy creatures and a non-enemy monde.perso also block. Enemies never block,
        // so a path can run into them and analyseMouvementArrivee then turns the step into melee.
        boolean obst = false;
        ArrayList modelesAR = new ArrayList();
        ArrayList classesAR = new ArrayList();
        // Asks the Brain for an item of model "pickingtools"; classesAR stays empty.
        modelesAR.add("pickingtools");
        if (!this.getPasseMuraille())
            if (!monde.grille[(int) pt.getX()][(int) pt.getY()].isEmpty())
                for (int i = 0; i < monde.grille[(int) pt.getX()][(int) pt.getY()].size(); i++) {
                    try {
                        Entite objet = (Entite) monde.grille[(int) pt.getX()][(int) pt.getY()].get(i);
                        // Trap detection uses a fresh roll, so the same tile can be free on one
                        // call and blocked on the next.
                        if ((objet.isObstacleId() && !objet.getCasse() && (!objet.getPetiteTaille() || !this.getVolant())) || ((objet.isClassId(90)) && (this.getIntelligence() * Resolution.roll()) >= objet.getComplexitePiege() && objet.getActifPiege() && !this.getVolant())
                                || (objet.isClassId(140) && !this.getPeutManipuler() && !objet.getCasse() && !objet.getOuvert()) || (objet.isClassId(140) && !objet.getCasse() && !objet.getOuvert() && !objet.getUnlocked() && this.brain.aUnObjetUtile(modelesAR, classesAR) == null) ||
                                (objet.isCreatureId() && !objet.getMort() && !this.estUnEnnemi(objet, false)) || (objet == monde.perso && !this.estUnEnnemi(objet, false))) {
                            obst = true;
                        }
                    } catch (NoSuchElementException exc) {
                    }
                }
        return obst;
    }

    /**
     * Devie parfois la destination d'une case pour eviter l'impression de marche au pas.
     * Si la case deviee comporte un obstacle, la destination initiale est gardee.
     */
    public Point variationDeMouvement(Monde monde, Point oriPt, Point desPt) {
        // modShrt is nonzero on rolls 1 to 32 (32%), and about half of those (rolls 1 to 49)
        // become -1. A diagonal step becomes a straight step by pulling one axis back towards the
        // origin, and a straight step gains a sideways offset of modShrt. Example: from (50, 50)
        // to (49, 49) with al true and modShrt -1 gives modY = 1, so (49, 50).
        int difX = (int) (oriPt.getX() - desPt.getX());
        int difY = (int) (oriPt.getY() - desPt.getY());
        int modX = 0;
        int modY = 0;
        int modShrt = 0;
        //Ne dévie pas beaucoup
        if ((int) (Math.random() * 100) + 1 < 33)
            modShrt = 1;
        else
            modShrt = 0;
        if ((int) (Math.random() * 100) + 1 < 50 && modShrt == 1)
            modShrt = -1;
        boolean al = false;
        if ((int) (Math.random() * 100) + 1 < 50)
            al = true;
        if (difX > 0) {
            if (difY == 0)
                modY = modShrt;
            else if (difY > 0) {
                if (al)
                    modY = Math.abs(modShrt);
                else
                    modX = Math.abs(modShrt);
            } else if (difY < 0) {
                if (al)
                    modY = -1 * Math.abs(modShrt);
                else
                    modX = Math.abs(modShrt);
            }
        } else if (difX < 0) {
            if (difY == 0)
                modY = modShrt;
            else if (difY > 0) {
                if (al)
                    modY = Math.abs(modShrt);
                else
                    modX = -1 * Math.abs(modShrt);
            } else if (difY < 0) {
                if (al)
                    modY = -1 * Math.abs(modShrt);
                else
                    modX = -1 * Math.abs(modShrt);
            }
        } else if (difX == 0) {
            if (difY < 0)
                modX = modShrt;
            else if (difY > 0)
                modX = modShrt;
            else if (difY == 0) {
                modX = 0;
                modY = 0;
            }
        }
        Point arriveeModifiee = new Point(((int) desPt.getX()) + modX, ((int) desPt.getY()) + modY);
        boolean obst = false;
        // This check is narrower than ilYAUnObstacle: it only looks for isObstacleId entities,
        // broken or not, and noticed active traps. Creatures and doors on the shifted tile are
        // left to analyseMouvementArrivee.
        if (!this.getPasseMuraille())
            if (!monde.grille[(int) arriveeModifiee.getX()][(int) arriveeModifiee.getY()].isEmpty())
                for (int i = 0; i < monde.grille[(int) arriveeModifiee.getX()][(int) arriveeModifiee.getY()].size(); i++) {
                    try {
                        Entite objet = (Entite) monde.grille[(int) arriveeModifiee.getX()][(int) arriveeModifiee.getY()].get(i);
                        if (objet.isObstacleId() || ((objet.isClassId(90)) && (this.getIntelligence() * Resolution.roll()) >= objet.getComplexitePiege() && objet.getActifPiege() && !this.getVolant()))
                            obst = true;
                    } catch (NoSuchElementException exc) {
                    }
                }
        // Falls back to the unshifted destination, which chercheVersCible has already checked.
        if (obst)
            // retour à la destination initiale
            arriveeModifiee = desPt;
        return arriveeModifiee;
    }

    /**
     * calcul de portee strict
     *
     * @param monde
     * @return
     */
    public boolean persoAPorteeDeVue(Monde monde) {
        // Truncated Euclidean distance to monde.perso, compared with vue as in aPorteeDeVue.
        boolean rep = false;
        int diffX = this.getCooX() - monde.perso.getCooX();
        int diffY = this.getCooY() - monde.perso.getCooY();
        int dist = (int) Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2));
        if (dist <= this.getVue())
            rep = true;
        return rep;
    }

    /**
     * CREATURE VOIT LE PERSO ?
     * Ligne de vue degagee et eclairee, puis test contre la discretion du perso
     *
     * @param monde
     * @return
     */
    public boolean persoEstDansLOSCreature(Monde monde) {
        // An invisible monde.perso is never seen. The range test here compares the X and Y gaps
        // separately, so it covers a square, and orientation is ignored. Any unlit tile on the
        // line (without nightvision) or any opaque obstacle or class 140 entity makes the answer
        // false at once. A clear line then still has to pass intVSPersoDiscretion.
        boolean reponse = false;
        if (monde.perso.getInvisible())
            return false;
        // A portee de vue
        if (Math.abs(this.getCooX() - monde.perso.getCooX()) <= this.getVue() && Math.abs(this.getCooY() - monde.perso.getCooY()) <= this.getVue()) {
            Entite ici = new Entite();
            // Positions
            Point creatPt = new Point(this.getCooX(), this.getCooY());
            Point persoPt = new Point(monde.perso.getCooX(), monde.perso.getCooY());
            Point studyPt = new Point(this.getCooX(), this.getCooY());
            // line
            Bresenham bresen = this.bresen;
            Point[] tabloPt = Bresenham.bresenham_line(creatPt, persoPt);
            for (int b = 0; b < tabloPt.length; b++) {
                studyPt = (Point) tabloPt[b];
                if (monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()] == 2 && this.getNightvision() != true) {
                    return false;
                }
                for (int i = 0; i < monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].size(); i++) {
                    try {
                        ici = (Entite) monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].get(i);
                        if ((ici.isClassId(140) || ici.isObstacleId())) {
                            if (!ici.getCasse() && !ici.getOuvert() && !ici.getTransparent() && !(this.getPasseMuraille())) {
                                return false;
                            }
                        }
                    } catch (NoSuchElementException exc) {
                    }
                }
            }
            reponse = true;
        }
        if (reponse) {
            // The stealth test decides the final answer only after the line of sight is clear.
            reponse = intVSPersoDiscretion(monde.perso, monde);
        }
        return reponse;
    }

    //ANALYSE SOL : chute dans le vide et declenchement des pieges

    @Override
    public void analyseDuSol(Monde monde, int xAct, int yAct) {
        // The void flag is rebuilt from scratch. Every active class 90 entity on the tile goes to
        // monde.declencheurPiege unless the creature flies or has passemuraille.
        dansLeVide = false;
        if (!monde.grille[xAct][yAct].isEmpty())
            for (int i = 0; i < monde.grille[xAct][yAct].size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[xAct][yAct].get(i);
                    if (objet.isClassId(11))        //dans le vide
                    {
                        dansLeVide = true;
                    }
                    if (objet.isClassId(90) && !this.getVolant() && !this.getPasseMuraille()) {
                        monde.declencheurPiege(this, objet, xAct, yAct);
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        if (getDansLeVide() && !this.getVolant()) {
            monde.sonDistant(this, 0, this.getCooX(), this.getCooY(), "./sons/fall_down_level.wav", "bruit de chute", "someone falling");
            // A fall into the void kills the creature, drops its equipment where it fell, removes it
            // from the grid and queues it for the level below (Z+1). Flying creatures are exempt.
            this.setMort(monde, true, this.getCooX(), this.getCooY());
            // The creature is removed from the cell it fell through; its dropped equipment stays
            // there.
            monde.grille[this.getCooX()][this.getCooY()].remove(this);
            // The entry is built from monde.perso's terrain indices, not from the creature's own
            // position.
            monde.entitesTombeesXYZ.add(new CoordXYZ(this, monde.perso.indexTerrainX, monde.perso.indexTerrainY, (monde.perso.indexTerrainZ + 1)));
        }
    }

    /**
     * destinationAleatoire
     * Destination aleatoire autour de la creature, filtree par analyseMouvementArrivee
     * <p>
     * 7	8	9
     * -
     * 4	5	6
     * -
     * 1	2	3
     *
     * @param monde
     * @return Coordonnees de la destination
     */
    public Point destinationAleatoire(Monde monde) {
        // (int)(random x 10) gives 0 to 9: 0 and 5 mean staying put (20%), and each of the eight
        // directions has 10%. The chosen tile still goes through analyseMouvementArrivee, which
        // may refuse it or start a fight.
        int origineX = this.getCooX();
        int origineY = this.getCooY();
        int arriveX = 0;
        int arriveY = 0;
        double aleaDestDouble = Math.random() * 10;
        int aleaDest = (int) aleaDestDouble;
        // 1 = SudOuest
        if (aleaDest == 1) {
            arriveX = origineX - 1;
            arriveY = origineY + 1;
        }
        // 2 = Sud
        if (aleaDest == 2) {
            arriveX = origineX;
            arriveY = origineY + 1;
        }
        // 3 = SudEst
        if (aleaDest == 3) {
            arriveX = origineX + 1;
            arriveY = origineY + 1;
        }
        // 4 = Ouest
        if (aleaDest == 4) {
            arriveX = origineX - 1;
            arriveY = origineY;
        }
        // 5 = Nothing
        if (aleaDest == 5 || aleaDest == 0 || aleaDest == 10) {
            arriveX = origineX;
            arriveY = origineY;
        }
        // 6 = Est
        if (aleaDest == 6) {
            arriveX = origineX + 1;
            arriveY = origineY;
        }
        // 7 = NordOuest
        if (aleaDest == 7) {
            arriveX = origineX - 1;
            arriveY = origineY - 1;
        }
        // 8 = Nord
        if (aleaDest == 8) {
            arriveX = origineX;
            arriveY = origineY - 1;
        }
        // 9 =Nord-Est
        if (aleaDest == 9) {
            arriveX = origineX + 1;
            arriveY = origineY - 1;
        }
        // Returns the chosen neighbour or, when it is refused, the current tile.
        Point arrivePt = analyseMouvementArrivee(monde, monde.grille[arriveX][arriveY], arriveX, arriveY);
        return arrivePt;
    }

    /**
     * Analyse d'une destination : ouvre ou crochete les portes, attaque les ennemis rencontres,
     * et refuse le passage s'il y a un obstacle, une creature, une porte fermee ou le bord de la carte
     *
     * @param monde
     * @param vectDestination
     * @param xDest
     * @param yDest
     * @return Point de destination (la destination demandee ou la coordonnee de depart)
     */
    public Point analyseMouvementArrivee(Monde monde, ArrayList vectDestination, int xDest, int yDest) {
        // outils de crochetage recherches pour les portes verrouillees
        ArrayList modelesAR = new ArrayList();
        ArrayList classesAR = new ArrayList();
        // Model name looked up in the Brain when a locked door is met; the class list stays empty.
        modelesAR.add("pickingtools");
        // Mouvement de l'objet
        int xDep = this.getCooX();
        // The flags above gather facts about every entity on the destination tile, and three pass
        // flags decide the result. Opening or unlocking a door leaves peutPasser_gate false, so
        // acting on a door always costs the step, and the creature walks through on a later call.
        int yDep = this.getCooY();
        Point pointCoord = new Point(xDest, yDest);
        // Objets et creatures
        boolean uneCreature = false;
        boolean obstacle = false;
        boolean gate = false;
        boolean gateOuvert = false;
        boolean eau = false;
        boolean passage = false;
        // destinations
        boolean peutPasser = true;
        boolean peutPasser_gate = true;
        boolean peutPasser_obstacle = true;
        boolean peutPasser_creature = true;
        // test toutes les entites a destination
        if (!vectDestination.isEmpty()) {
            for (int i = 0; i < vectDestination.size(); i++) {
                try {
                    Entite objet = (Entite) vectDestination.get(i);
                    //<FiltrageCreature>
                    if (objet.isClassId(150) || objet.isCreatureId()) {
                        uneCreature = true;
                    } //<FiltrageObstacle>
                    if (objet.isObstacleId() && !objet.getCasse()) {
                        obstacle = true;
                    } //<FiltragePiegeActif>
                    if (objet.isClassId(90) && !objet.getCasse() && objet.getActifPiege() && !this.getVolant()) {
                        if ((this.getIntelligence() * Resolution.roll()) >= objet.getComplexitePiege()) {
                            obstacle = true;
                        }
                    } //<FiltragePorte>
                    if (objet.isClassId(140)) {
                        gate = true;
                        gateOuvert = objet.getOuvert();
                    } //<FiltragePassage>
                    if (objet.isClassId(130)) {
                        if (!objet.getCasse()) {
                            passage = true;
                        }
                    } //<FiltrageEau>
                    if (objet.isClassId(110)) {
                        eau = true;
                    }
                    //<Gates>
                    if (gate) {
                        peutPasser_gate = false;
                        // A resistanceMat of 100000 or more stops even passemuraille creatures,
                        // and a broken door never blocks.
                        if ((gateOuvert == false) && ((this.getPasseMuraille() == false || objet.getResistanceMat() >= 100000)) && !objet.getCasse()) {
                            // porte deverrouillee : on l'ouvre
                            if (this.getPeutManipuler() && this.getSapiens() && objet.getUnlocked()) {
                                // The door only opens here; the creature stays on its tile this
                                // step.
                                objet.setOuvert(true);
                                if (monde.perso.entitesVuesAR.contains(this)) {
                                    monde.message(this.getNom() + " ouvre " + objet.getNom(), false, "green");
                                    monde.message(this.getNomE() + " opens " + objet.getNomE(), true, "green");
                                }
                                monde.sonDistant(this, 0, objet.getCooX(), objet.getCooY(), objet.getSonOuverture(), "", "");
                                CasusBelli.testPossession(monde, objet, this, false);
                            }
                            // porte verrouillee : on tente de la crocheter
                            else if (this.getPeutManipuler() && this.getSapiens() && objet.getUnlocked() == false && objet.getOuvert() == false) {
                                if (this.brain.aUnObjetUtile(modelesAR, classesAR) != null) {
                                    // (crocheter + the tool's bonus) times a roll must reach the
                                    // lock's complexity. Success only unlocks; opening happens on
                                    // a later attempt through the unlocked branch.
                                    if ((this.getCrocheter() + this.brain.aUnObjetUtile(modelesAR, classesAR).getBonusCrochetage()) * Resolution.roll() >= objet.getComplexiteSerrure()) {
                                        objet.setUnlocked(true);
                                        monde.sonDistant(this, 0, objet.getCooX(), objet.getCooY(), "./sons/unlock.wav", "une serrure déverouillée", "unlocking noise");
                                        if (monde.perso.entitesVuesAR.contains(this)) {
                                            monde.message(this.getNom() + " deverrouille " + objet.getNom(), false, "green");
                                            monde.message(this.getNomE() + " unlocks " + objet.getNomE(), true, "green");
                                        }
                                    } else {
                                        monde.sonDistant(this, 0, objet.getCooX(), objet.getCooY(), "./sons/step4.wav", "bruit de serrure", "lock noise");
                                        if (monde.perso.entitesVuesAR.contains(this)) {
                                            monde.message(this.getNom() + " ne parvient pas à deverrouiller " + objet.getNom(), false, "green");
                                            monde.message(this.getNomE() + " fails to unlock " + objet.getNomE(), true, "green");
                                        }
                                    }
                                    // The possession test runs after each lock-picking attempt,
                                    // whether it succeeded or not.
                                    CasusBelli.testPossession(monde, objet, this, false);
                                }
                            }
                        } // peut passer
                        else {
                            peutPasser_gate = true;
                        }
                    }
                    //<Obstacles>
                    if (obstacle && (this.getPasseMuraille() == false || objet.getResistanceMat() >= 100000) && (!objet.getPetiteTaille() || !this.getVolant())) {
                        peutPasser_obstacle = false;
                    }
                    //<Creatures>
                    if (uneCreature && !objet.getMort() && objet != this) {
                        //<COLLISION>
                        if (objet.isCreatureId() || objet.isClassId(150)) {
                            // Any living creature other than the mover blocks the tile. When it is
                            // an enemy in the same water state, the bump becomes a
                            // monde.combatMelee attack and the mover stays on its tile.
                            peutPasser_creature = false;
                            // attaque si c'est un ennemi dans le meme milieu
                            if (this.estUnEnnemi(objet, false) && this.getEstDansEau() == objet.getEstDansEau()) {
                                monde.combatMelee(this, objet, xDest, yDest);
                            }
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        pointCoord = new Point(xDest, yDest);
        if (peutPasser_gate == false || peutPasser_obstacle == false || (peutPasser_creature == false)) {
            peutPasser = false;
        }
        // une creature non terrestre ne quitte pas l'eau
        if (this.getTerrien() == false && (eau == false || passage)) {
            peutPasser = false;
        }
        // limite X limite Y
        if (xDest >= (monde.getTG() - 10) || xDest <= 9 || yDest >= (monde.getTG() - 10) || yDest <= 9) {
            peutPasser = false;
        }
        // correction de position
        if (peutPasser) {
            pointCoord = new Point(xDest, yDest);
        } else {
            // A refused step returns the starting tile, which mouvement then treats as staying
            // put.
            pointCoord = new Point(xDep, yDep);
        }
        return pointCoord;
    }

    @Override
    public void removeDansEquip(Entite laSelection) {
        // Compares by identity and clears the matching slot before removing, so the equipped
        // weapon or armour never points at an item no longer carried. Vector.remove(Object) then
        // drops the first equal element.
        if (laSelection == arme) {
            unequipArme();
        } else if (laSelection == armure) {
            unequipArmure();
        }
        equipementVect.remove(laSelection);
    }
}
