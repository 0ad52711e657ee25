/*
 * Models the player character: raw attributes and skill levels, the skills derived from them,
 * timed status effects, the inventory with one weapon slot and one armour slot, and the commands
 * the player issues. Most commands store a keyword in ordreString and ask panJeu for a selector, a
 * direction or a target. The matching callback (retourDeSelectionAuSol,
 * retourDeSelectionDansEquipement, actionSurCible or a Multi variant) then branches on that same
 * keyword, so ordreString must be set before the request is opened. Actions that take time call
 * testerCompteurRapidite, which lets monde run a world turn once enough actions have passed and
 * then re-reads the current cell. The world grid monde.grille is indexed [x][y] and holds an
 * ArrayList of entities per cell; movement, pickup, drop, pushing and digging read and write it
 * directly.
 */
package valroNo;

import java.awt.Color;
import java.awt.Point;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Personnage extends Entite
{
HashMap visitedMapList=new HashMap();
int compteurRIP=0;

private String epitaph="(epitaph FR)";
public void setEpitaph(String e) {epitaph=e;}
public String getEpitaph() {return epitaph;}

private String epitaphE="(english epitaph)";
public void setEpitaphE(String e) {epitaphE=e;}
public String getEpitaphE() {return epitaphE;}

private int volumeBruitFait=-100;
public int getVolumeBruitFait(){return volumeBruitFait;}
public void setVolumeBruitFait(int v){volumeBruitFait=v;}

/**
 * Reset to false at each stair or flight check in analyseDuSolMonterDescendre. It is set to true
 * there when the character is flying and the current cell holds at least one entity.
 */
boolean seDeplaceEnVolant=false;

/**
 * True while the character stands in water. analyseMouvementArrivee sets it before a step and
 * analyseDuSol after each action, when the cell has a class 110 entity, has no unbroken class 130,
 * and the character is not flying.
 */
private boolean estDansEau=false;
public boolean getEstDansEau(){return estDansEau;}
public void setEstDansEau(boolean v){estDansEau=v;}

/**
 * True when in water without being aquatic, flying or passe-muraille. While it is true,
 * testerCompteurRapidite forces its counter to zero, so every action runs a world turn whatever
 * the speed.
 */
private boolean nagePeniblement=false;
public boolean getNagePeniblement(){return nagePeniblement;}
public void setNagePeniblement(boolean v){nagePeniblement=v;}

/**
 * Gold count. Class 73 entities picked up from the ground or from a container add their
 * getQuantiteOr here instead of entering equipementVect.
 */
int or=0;
public void setOr(int o){or=o;}
public int getOr(){return or;}

ArrayList entitesVuesAR=new ArrayList();

/**
 * transient fields such as this one and panJeu are left out of Java serialization. Field
 * initializers do not run on deserialization, so they come back null unless set again.
 */
transient Bresenham bresen=new Bresenham();

/**
 * When true at death, setMort stamps both epitaphs with the date and the map name and calls
 * monde.permaDeath_SuppressionSaves. Otherwise the player is only told that the character will not
 * be buried.
 */
boolean permadeath=false;
public void setPermadeath(boolean p){permadeath=p;}
public boolean getPermadeath(){return permadeath;}

/*determine si le message d information au sol doit etre repete
a chaque tour, ou seulement si la situation change*/
boolean marqueurAntiRepetitionInfoSol=true;

/**
 * Cell of the last match found by chercheEntiteBoolCOMPTE, overwritten on every match. ouverture
 * reads it right after counting adjacent class 140 and class 120 entities.
 */
int xCible=0;
int yCible=0;
/**
 * Last entity matched by compteEntiteInventaire, overwritten on every match. After a count greater
 * than one it holds only the final match in inventory order.
 */
Entite objetTrouveDansEquip;
/**
 * Set by get() to the last countable entity on the cell; it is the one taken when exactly one is
 * found.
 */
private Entite objetAuSol=new Entite();
/**
 * Scratch reference reused by both cell loops of actionSurCible. After a call it holds the last
 * entity visited.
 */
private Entite objetCible=new Entite();

//son de pas (en dur)
private String pas1="./sons/step1.wav";
/**
 * pas1 and pas2 alternate as footstep sounds. analyseDuSol swaps the pair according to the
 * ground's getBruitagPas value; any value other than 1 or 2 keeps the pair already in place.
 */
private String pas2="./sons/step2.wav";

/**
 * nageSon replaces the footsteps while in water. splashSon plays only on the step or action that
 * first puts the character into water.
 */
private String nageSon="./sons/waterel.wav";
private String splashSon="./sons/splash.wav";

//indexage pour le terrain
int indexTerrainX=0;
/**
 * indexTerrainZ is also added to the wear a digging tool takes in actionSurCible, so each unit of
 * it costs the tool one more point of structure per dig.
 */
int indexTerrainY=0;
int indexTerrainZ=0;

/**
 * World owning the grid, the ground layers and the UI panel. Every message and sound of the
 * character goes through it.
 */
Monde monde;

private String nom="";
private boolean mort=false;
/**
 * Type tag returned unchanged by getTypeObjet.
 */
private String typeObjet="PJ";

private boolean visible=true;
private String tileStr="";
private int coordX=0;
private int coordY=0;

/**
 * Unlit view radius. After drops, pickups and putting a light out, vue is rebuilt as the larger of
 * this value and the eclairage of each lit carried item.
 */
private int vueInitiale=0;

private int vue=0;

//chaine ordre en cours
//commandattack / commandmovement
//com => parler
private String ordreString="";
/**
 * ordreString is the pending command keyword. The callbacks compare it with compareTo and run each
 * if block whose keyword matches. A command method must therefore set it before opening its
 * request, and a branch that reassigns it, as apply does, redirects the next callback.
 */
public String getOrdreString(){return ordreString;}
public void setOrdreString(String os){ordreString=os;}

/**
 * Actions per world turn. testerCompteurRapidite reloads compteurRapidite from it, so a value of 2
 * means two actions pass before monde.tourMonde runs. It falls back to 1 whenever dureeEffetSpeed
 * is zero.
 */
private int rapidite=1;

/**
 * Actions left before the next world turn. It starts at 1, so the first timed action already
 * triggers a turn.
 */
private int compteurRapidite=1;

//pour le bruit des pas (alternance)
private boolean marqueurSonPas=true;

/**
 * Additive modifiers. The getters without Real add them to the raw value and clamp the sum to at
 * least 1; the getRealX getters return the raw value alone.
 */
private int force_Mod=0;
private int dexterite_Mod=0;
private int intelligence_Mod=0;
private int constitution_Mod=0;
private int perception_Mod=0;
private int discretion_Mod=0;
private int melee_Mod=0;
private int distance_Mod=0;
private int magie_Mod=0;
private int crocheter_Mod=0;
private int pieges_Mod=0;
private int identification_Mod=0;
private int baratin_Mod=0;

/**
 * Raw attributes, set by the constructor and by the setters further down. Those setters also
 * recompute the skills that depend on the attribute.
 */
private int force=0;
public int getRealForce(){return force;}
private int dexterite=0;
public int getRealDexterite(){return dexterite;}
private int intelligence=0;
public int getRealIntelligence(){return intelligence;}
private int constitution=0;
public int getRealConstitution(){return constitution;}

/**
 * Set to constitution*15 only in the constructor. setConstitution leaves it unchanged, and
 * setPoids can override it.
 */
private int poids=0; //le poids est explique par la constitution
private int perception=0;
public int getRealPerception(){return perception;}
private int discretion=0;
public int getRealDiscretion(){return discretion;}
private int melee=0;
public int getRealMelee(){return melee;}
private int distance=0;
public int getRealDistance(){return distance;}
private int magie=0;
public int getRealMagie(){return magie;}
private int crocheter=0;
public int getRealCrocheter(){return crocheter;}
private int pieges=0;
public int getRealPieges(){return pieges;}
private int identification=0;
public int getRealIdentification(){return identification;}
private int baratin=0;
public int getRealBaratin(){return baratin;}



public int getForce_Mod(){return force_Mod;}
public int getDexterite_Mod(){return dexterite_Mod;}
public int getConstitution_Mod(){return constitution_Mod;}
public int getIntelligence_Mod(){return intelligence_Mod;}
public void setForce_Mod(int m){force_Mod=m;}
public void setDexterite_Mod(int m){dexterite_Mod=m;}
public void setConstitution_Mod(int m){constitution_Mod=m;}
public void setIntelligence_Mod(int m){intelligence_Mod=m;}

public int getPerception_Mod(){return perception_Mod;}
public int getDiscretion_Mod(){return discretion_Mod;}
public int getMelee_Mod(){return melee_Mod;}
public int getDistance_Mod(){return distance_Mod;}
public int getMagie_Mod(){return magie_Mod;}
public int getCrocheter_Mod(){return crocheter_Mod;}
public int getPieges_Mod(){return pieges_Mod;}
public int getIdentification_Mod(){return identification_Mod;}
public int getBaratin_Mod(){return baratin_Mod;}
public void setPerception_Mod(int m){perception_Mod=m;}
public void setDiscretion_Mod(int m){discretion_Mod=m;}
public void setMelee_Mod(int m){melee_Mod=m;}
public void setDistance_Mod(int m){distance_Mod=m;}
public void setMagie_Mod(int m){magie_Mod=m;}
public void setCrocheter_Mod(int m){crocheter_Mod=m;}
public void setPieges_Mod(int m){pieges_Mod=m;}
public void setIdentification_Mod(int m){identification_Mod=m;}
public void setBaratin_Mod(int m){baratin_Mod=m;}

/**
 * Example: force 3 with a modifier of -5 sums to -2, so 1 is returned; force 10 with +2 returns
 * 12.
 */
public int getForce() {
	if((force+getForce_Mod())<1) return 1;
	else return force+getForce_Mod();
	}
/**
 * Dexterity also takes the encumbrance modifier. For example, dexterite 8, modifier 0 and
 * encombrement_Mod -3 give 5. The result never drops below 1.
 */
public int getDexterite() {
	if((dexterite+getDexterite_Mod()+getEncombrement_Mod())<1) return 1;
	else return dexterite+getDexterite_Mod()+getEncombrement_Mod();
	}
public int getConstitution() {
	if((constitution+getConstitution_Mod())<1) return 1;
	else return constitution+getConstitution_Mod();
	}
public int getIntelligence() {
	if((intelligence+getIntelligence_Mod())<1) return 1;
	else return intelligence+getIntelligence_Mod();
	}
public int getPerception() {
	if((perception+getPerception_Mod())<1) return 1;
	else return perception+getPerception_Mod();
	}
/**
 * Like dexterity, discretion adds encombrement_Mod as a third term before clamping at 1.
 */
public int getDiscretion() {
	if((discretion+getDiscretion_Mod()+getEncombrement_Mod())<1) return 1;
	else return discretion+getDiscretion_Mod()+getEncombrement_Mod();
	}
public int getMelee() {
	if((melee+getMelee_Mod())<1) return 1;
	else return melee+getMelee_Mod();
	}
public int getDistance() {
	if((distance+getDistance_Mod())<1) return 1;
	else return distance+getDistance_Mod();
	}
/**
 * Adds the spell casting modifier of the armour whenever an armour reference is held, then clamps
 * the sum at 1 like the other getters.
 */
public int getMagie() {
	int modSC=0;
	if(getArmureEquipe()!=null) modSC=getArmureEquipe().getModificateurSpellCasting();
	if((magie+getMagie_Mod()+modSC)<1) return 1;
	else return magie+getMagie_Mod()+modSC;
	} //modificateur spell casting
public int getCrocheter() {
	if((crocheter+getCrocheter_Mod())<1) return 1;
	else return crocheter+getCrocheter_Mod();
	}
public int getPieges() {
	if((pieges+getPieges_Mod())<1) return 1;
	else return pieges+getPieges_Mod();
	}
public int getIdentification() {
	if((identification+getIdentification_Mod())<1) return 1;
	else return identification+getIdentification_Mod();
	}
public int getBaratin() {
	if((baratin+getBaratin_Mod())<1) return 1;
	else return baratin+getBaratin_Mod();
	}

/**
 * Raw skill levels. Each derived skill is the level plus its linked attributes, divided with int
 * division. For example, perceptionLvl 3 and intelligence 14 give 17/2 = 8, and the Math.round
 * around it has nothing left to round.
 */
private int perceptionLvl=0; //liee a l'intelligence
private int discretionLvl=0; //liee a la dexterite
private int meleeLvl=0; // liee a la dexterite et la force
private int distanceLvl=0; //liee a la dexterite
private int magieLvl=0; // liee a l'intelligence
private int crocheterLvl=0; // liee a la dexterite
private int piegesLvl=0; // liee a la dexterite
private int identificationLvl=0; // liee a l'intelligence
private int baratinLvl=0;// liee a l'intelligence

public int getPerceptionLvl(){return perceptionLvl;}
public int getDiscretionLvl(){return discretionLvl;}
public int getMeleeLvl(){return meleeLvl;}
public int getDistanceLvl(){return distanceLvl;}
public int getMagieLvl(){return magieLvl;}
public int getCrocheterLvl(){return crocheterLvl;}
public int getPiegesLvl(){return piegesLvl;}
public int getIdentificationLvl(){return identificationLvl;}
public int getBaratinLvl(){return baratinLvl;}

/**
 * baseAtk starts as melee and baseDef as dexterite. The Modifiee values are recomputed on each get
 * by adding the weapon or armour bonus.
 */
private int baseAtk=0;
private int atkModifiee=0;
private int baseDef=0;
private int defModifiee=0;
private int maxHitPoints=0;
private int currentHitPoints=0;
/**
 * Power pool for spells. It is set to magieLvl*2 and is spent by casting.
 */
int maxPower=0;
int currentPower=0;
/**
 * Carry limit of force*10. A pickup is refused when encombrement plus the item's weight would
 * exceed it; gold is exempt.
 */
private int encCapacity=0; //proportionnelle a la force
private int encombrement=0;
/**
 * Bonus or penalty added to both dexterity and discretion through their getters.
 */
private int encombrement_Mod=0;
public void setEncombrement_Mod(int m){encombrement_Mod=m;}
public int getEncombrement_Mod(){return encombrement_Mod;}

/**
 * Count of points moved from attack to defence by parade(true); parade(false) moves them back one
 * at a time.
 */
private int parade=0;

/**
 * vomir treats 1000 as the limit. It refuses at or above 1000 when not poisoned, and otherwise
 * adds 100, capped at 1000.
 */
private int faim=0;

/**
 * Inventory. Drop, directional drop, removeDansEquip, pickup and putting a light out recompute vue
 * from the lit items it holds.
 */
Vector equipementVect=new Vector();
/**
 * Known spells. They are listed with filter 60 for study and without a filter for casting.
 */
private Vector memSorts=new Vector();

/**
 * Remaining turns of each timed effect. decrementerCompteurs counts them down to zero, and
 * testCompteurs then clears the matching flag.
 */
private int dureeEffetPoisonned=0;
private int dureeEffetSlow=0;
private int dureeEffetSpeed=0;
private int dureeEffetInvisibility=0;
private int dureeEffetPasseMuraille=0;
private int dureeEffetNightVision=0;
private int dureeEffetRayonX=0;
private int dureeEffetVolant=0;
private int dureeEffetConfused=0;
private int dureeEffetHallu=0;
private int dureeEffetDetectLife=0;

/**
 * Effect flags, cleared by testCompteurs once their duration reaches zero. Clearing poisonned also
 * resets effetPoison.
 */
private boolean poisonned=false;
private boolean invisible=false;
private boolean passemuraille=false;
private boolean volant=false;
private boolean nightvision=false;
private boolean rayonX=false;
private boolean confused=false;
private boolean hallu=false;
private boolean detectLife=false;
private int effetPoison=0;

/**
 * Slot flags. equiperUneArme and equiperUneArmure refuse a second weapon or armour while the flag
 * is set.
 */
private boolean uneArmeEnMain=false;
private boolean uneArmurePortee=false;
private boolean unCollierPorte=false;
private boolean unePaireDeBottes=false;
private int anneauxPortes=0;
private boolean deuxAnneauxPortes=false;
private boolean unePaireDeGants=false;
private boolean uneCape=false;

public boolean getUneArmeEnMain(){return uneArmeEnMain;}
public boolean getUneArmurePortee(){return uneArmurePortee;}

public void setUneArmeEnMain(boolean s){uneArmeEnMain=s;}
public void setUneArmurePortee(boolean s){uneArmurePortee=s;}

/**
 * Equipped weapon and armour. A manual unequip in equiperUneArme or equiperUneArmure passes a
 * blank Entite to the setter instead of null, while unequipArme and unequipArmure set the field to
 * null.
 */
private Entite arme=null;
private Entite armure=null;

private int dommageEquip=0;

private int xp=0;

/**
 * analyseDuSol recomputes it as the opposite of the ground's interior flag; it stays true when the
 * cell has no ground.
 */
boolean estDehors=true;

/**
 * In mouvement, stealth doubles the cost of a step. The flag is cleared when a spell is attempted
 * with enough power.
 */
private boolean stealthmode=false;

/**
 * UI panel that opens selectors, direction prompts and target prompts. It is not assigned in this
 * class, so it must be set before any command that uses it.
 */
transient PanneauJeu panJeu;

	/**
	 * Derives every secondary value from the four attributes and the nine skill levels. Example:
	 * fo 10, dx 12, co 8, intel 14, melLvl 5 and magLvl 4 give melee (5+12+10)/3 = 9. That yields
	 * baseAtk 9, baseDef 12, 160 hit points, carry capacity 100, weight 120 and 8 power points.
	 */
	public Personnage (Monde world, String imagePerso, String nomPerso, int fo, int dx, int co, int intel, int perLvl, 
						int disLvl, int melLvl, int distLvl, int magLvl, int crocLvl, int piegLvl, int identLvl, int barLvl)
	{
		
		// The ground searches below exclude class 150, which keeps the character out of the
		// pickup, look and loot lists of its own cell.
		setClassId(150);
		setColAscii(new Color(255,255,255));
		setCharAscii("@");
		monde=world;
		tileStr=imagePerso;
		nom=nomPerso;
		force=fo;
		dexterite=dx;
		constitution=co;
		intelligence=intel;
		
		baseDef=dexterite;
		defModifiee=baseDef;
		
		// Hit points are 20 per constitution point and start full.
		maxHitPoints=constitution*20;
		currentHitPoints=maxHitPoints;
			
		encCapacity=force*10;
		
		poids=constitution*15;
		
		perception=Math.round((perLvl+intelligence)/2);
		discretion=Math.round((disLvl+dexterite)/2);
		melee=Math.round((melLvl+dexterite+force)/3);
		distance=Math.round((distLvl+dexterite)/2);
		magie=Math.round((magLvl+intelligence)/2);
		crocheter=Math.round((crocLvl+dexterite)/2);
		pieges=Math.round((piegLvl+dexterite)/2);
		identification=Math.round((identLvl+intelligence)/2);
		baratin=Math.round((barLvl+intelligence)/2);
		
		perceptionLvl=perLvl;
		discretionLvl=disLvl;
		meleeLvl=melLvl;
		distanceLvl=distLvl;
		magieLvl=magLvl;
		crocheterLvl=crocLvl;
		piegesLvl=piegLvl;
		identificationLvl=identLvl;
		baratinLvl=barLvl;
				
		baseAtk=melee;
		atkModifiee=baseAtk;

		maxPower=magLvl*2;
		currentPower=maxPower;
	}
	
/**
 * Returns 0 when no weapon reference is held; otherwise it reads the material resistance of the
 * weapon.
 */
public int getResistanceArme()
{
	int rep=0;
	if(getArmeEquipe()!=null) rep=arme.getResistanceMat();
	return rep;
}
public int getResistanceArmure()
{
	int rep=0;
	if(getArmureEquipe()!=null) rep=armure.getResistanceMat();
	return rep;
}

public int getStructureArme() //arme
{
	int rep=0;
	if(getArmeEquipe()!=null) rep=arme.getStructureMat();
	return rep;
}
public int getStructureArmure() //armure
{
	int rep=0;
	if(getArmureEquipe()!=null) rep=armure.getStructureMat();
	return rep;
}

/**
 * The four material setters do nothing when no weapon or armour reference is held.
 */
public void setResistanceArme(int v) 
{
if(getArmeEquipe()!=null) arme.setResistanceMat(v);
}
public void setResistanceArmure(int v)
{
	if(getArmureEquipe()!=null) armure.setResistanceMat(v);
}
public void setStructureArme(int v)
{
	if(getArmeEquipe()!=null) arme.setStructureMat(v);
}

public void setStructureArmure(int v)
{
	if(getArmureEquipe()!=null) armure.setStructureMat(v);
}

/**
 * Overrides the inherited weight with the constitution-based value.
 */
@Override
public int getPoids() {
	return poids;
}
@Override
public void setPoids(int pds) {
	poids=pds;
}

public boolean getStealthmode(){return stealthmode;}
public void setStealthmode(boolean sm) {stealthmode=sm;}
	
	
	public int getIndexTerrainX(){return indexTerrainX;}
	
	public int getIndexTerrainY(){return indexTerrainY;}
	
	public int getIndexTerrainZ(){return indexTerrainZ;}
	
	
	public Vector getMemSorts(){return memSorts;}
	public void setMemSorts(Vector ms) {memSorts=ms;}
	
	public String getNomE() {return nom;}
	
	public void setPoisonned(boolean sp){poisonned=sp;}
	public boolean getPoisonned(){return poisonned;}
	public void setDegatPoisonned(int dp){effetPoison=dp;}
	public int getDegatPoisonned(){return effetPoison;}
	
	public void setDureeEffetDetectLife(int s){dureeEffetDetectLife=s;}
	public int getdureeEffetDetectLife(){return dureeEffetDetectLife;}
	public void setDetectLife(boolean inv){detectLife=inv;}
	public boolean getDetectLife(){return detectLife;}
	
	public boolean getRayonX(){return rayonX;}
	public void setRayonX(boolean nv){rayonX=nv;}

	public  boolean getNightvision(){return nightvision;}
	public void setNightvision(boolean nv){nightvision=nv;}

	public void setInvisible(boolean inv){invisible=inv;}
	public  boolean getInvisible(){return invisible;}
	
	public  boolean getPasseMuraille(){return passemuraille;}
	public void setPasseMuraille(boolean passW){passemuraille=passW;}
	
	public boolean getVolant(){return volant;}
	public void setVolant(boolean v){volant=v;}
	
	public int getFaim(){return faim;}
	public void setFaim(int nut){faim=nut;}
	
	private int niveau=1;
	
	public int getNiveau(){return niveau;}
	public void setNiveau(int n){niveau=n;}

	public int getXp(){return xp;}
	/**
	 * Also sets xpNiveauSuivant to niveau*(niveau+1)/2*1000, e.g. 1000 at level 1 and 6000 at
	 * level 3. testExperience later replaces it with its own cumulative threshold.
	 */
	public void setXp(int x){
		xp=x;
		xpNiveauSuivant=((niveau+1)*(niveau)/2)*1000;
	}
	
	public void setDureeEffetHallu(int dec){dureeEffetHallu=dec;}
	public int getDureeEffetHallu(){return dureeEffetHallu;}
	public void setHallu(boolean c){hallu=c;}
	public boolean getHallu(){return hallu;}
	
	public void setDureeEffetConfused(int dec){dureeEffetConfused=dec;}
	public int getDureeEffetConfused(){return dureeEffetConfused;}
	public void setConfused(boolean c){confused=c;}
	public boolean getConfused(){return confused;}
	public void setDureeEffetPoisonned(int dp){dureeEffetPoisonned=dp;}
	public int getDureeEffetPoisonned(){return dureeEffetPoisonned;}
	public void setDureeEffetVolant(int s){dureeEffetVolant=s;}
	public int getDureeEffetVolant(){return dureeEffetVolant;}
	public void setDureeEffetRayonX(int s){dureeEffetRayonX=s;}
	public int getDureeEffetRayonX(){return dureeEffetRayonX;}
	public void setDureeEffetNightVision(int s){dureeEffetNightVision=s;}
	public int getDureeEffetNightVision(){return dureeEffetNightVision;}
	public void setDureeEffetPasseMuraille(int s){dureeEffetPasseMuraille=s;}
	public int getdureeEffetPasseMuraille(){return dureeEffetPasseMuraille;}
	public void setDureeEffetInvisibility(int s){dureeEffetInvisibility=s;}
	public int getdureeEffetInvisibility(){return dureeEffetInvisibility;}
	public void setDureeEffetSlow(int s){dureeEffetSlow=s;}
	public int getDureeEffetSlow(){return dureeEffetSlow;}
	public void setDureeEffetSpeed(int s){dureeEffetSpeed=s;}
	public int getDureeEffetSpeed(){return dureeEffetSpeed;}

	
	/**
	 * A broken item is ignored and the previous reference is kept. The argument must not be null,
	 * since getCasse is called on it.
	 */
	public void setArmeEquipe (Entite w) {if(w.getCasse()!=true) arme=w;}
	public void setArmureEquipe (Entite a) {if(a.getCasse()!=true) armure=a;}
	public Entite getArmeEquipe() {return arme;}
	public Entite getArmureEquipe()  {return armure;}
	public Vector getEquipementVect () { return equipementVect;}
	
	/**
	 * Both bonus getters read 0 when no item reference is held.
	 */
	public int getbonusAtkArme() {
		int rep=0;
		if(getArmeEquipe()!=null) rep=arme.getBonusAtk();
		return rep;}
	public int getbonusDefArmure() {
		int rep=0;
		if(getArmureEquipe()!=null) rep=armure.getBonusDef();
		return rep;}
	
	public int getBaseAtk(){return baseAtk;}
	public void setBaseAtk (int atkBase){baseAtk=atkBase;}
	

	/**
	 * Recomputes and caches the value on every call, so a value given to setAtkModifiee only lasts
	 * until the next read. getDefModifiee works the same way for defence.
	 */
	public int getAtkModifiee(){atkModifiee=getBaseAtk()+getbonusAtkArme();return atkModifiee;} // base atk + modificateur arme
	public void setAtkModifiee (int atkModif){atkModifiee=atkModif;}
	public int getBaseDef(){return baseDef;}
	public void setBaseDef (int defBase){baseDef=defBase;}
	public int getDefModifiee(){defModifiee=getBaseDef()+getbonusDefArmure();return defModifiee;}
	public void setDefModifiee (int defModif){defModifiee=defModif;}
	
	@Override
	public void setMort(Monde monde,boolean ded, int x, int y) {
		if(getMort()==false)
		{
			if(monde.jeuPan.leJeu.sonsBol==true) new ThreadSon("./sons/death.wav",0).start();

			imageEtMessage("./imagesGUI/tombstone.gif","PERMADEATH WAS "+getPermadeath(),true,"white");
			imageEtMessage("./imagesGUI/tombstone.gif","PERMADEATH ETAIT "+getPermadeath(),false,"white");
			if(getPermadeath()==true)
			{				
				// The date uses dd/MM/yy with hh, which is a 12-hour clock. It is appended with
				// the map name to both epitaphs before the saves are removed.
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy hh:mm");
				Date sDate = new Date();
				String dateRip=df.format(sDate);
				setEpitaphE(getEpitaphE()+" - "+dateRip+"  - "+monde.nomMapE);
				setEpitaph(getEpitaph()+" - "+dateRip+"  - "+monde.nomMap);
				monde.permaDeath_SuppressionSaves();

			}
			else
			{
				message("Only permadead characters are buried in the Graveyard",true,"white");
				message("Seuls les personnages morts définitivement (permadeath) sont enterrés dans le Cimetière",false,"white");	
			}
		}
		mort=ded;
	}
	public boolean getMort() { return mort;}
	
	/**
	 * Recomputes the four intelligence-linked skills from their levels. maxPower depends only on
	 * magieLvl and is left alone.
	 */
	public void setIntelligence(int intel){
		intelligence=intel;
		perception=Math.round((perceptionLvl+intelligence)/2);
		magie=Math.round((magieLvl+intelligence)/2);
		identification=Math.round((identificationLvl+intelligence)/2);
		baratin=Math.round((baratinLvl+intelligence)/2);	
		}
	/**
	 * Resets current hit points to the new maximum, which heals the character fully. Weight is not
	 * recomputed.
	 */
	public void setConstitution(int co){
		constitution=co;		
		maxHitPoints=constitution*20;
		currentHitPoints=maxHitPoints;
	}	
	/**
	 * Recomputes melee and sets baseAtk from it, which discards any attack points moved by parade.
	 * It then refreshes attack and carry capacity.
	 */
	public void setForce(int fo){
		force=fo;
		melee=Math.round((meleeLvl+dexterite+force)/3);
		baseAtk=melee;
		atkModifiee=getBaseAtk()+getbonusAtkArme();
		encCapacity=force*10;
	}	
	/**
	 * Refreshes melee, attack and the four dexterity skills. defModifiee is computed before
	 * baseDef takes the new dexterity, but getDefModifiee recomputes it on read. baseDef is then
	 * overwritten, which discards any parade shifts.
	 */
	public void setDexterite(int dex){
		dexterite=dex;
		melee=Math.round((meleeLvl+dexterite+force)/3);
		baseAtk=melee;
		atkModifiee=getBaseAtk()+getbonusAtkArme();
		discretion=Math.round((discretionLvl+dexterite)/2);
		distance=Math.round((distanceLvl+dexterite)/2);
		crocheter=Math.round((crocheterLvl+dexterite)/2);
		pieges=Math.round((piegesLvl+dexterite)/2);
		defModifiee=getBaseDef()+getbonusDefArmure();
		baseDef=dexterite;
	}	
	
	/**
	 * Each level setter recomputes its derived skill. The melee setter also rebuilds baseAtk and
	 * attack; the magic setter rebuilds maxPower but leaves currentPower unchanged.
	 */
	public void setMeleeLvl(int ml){meleeLvl=ml; melee=Math.round((meleeLvl+dexterite+force)/3);baseAtk=melee;atkModifiee=getBaseAtk()+getbonusAtkArme();}
	public void setPerceptionLvl(int pl){perceptionLvl=pl;perception=Math.round((perceptionLvl+intelligence)/2);}
	public void setDiscretionLvl(int sl){discretionLvl=sl;discretion=Math.round((discretionLvl+dexterite)/2);}
	public void setDistanceLvl(int dl){distanceLvl=dl;distance=Math.round((distanceLvl+dexterite)/2);}
	public void setMagieLvl(int ml){magieLvl=ml;magie=Math.round((magieLvl+intelligence)/2); maxPower=magieLvl*2;}
	public void setCrocheterLvl(int cl){crocheterLvl=cl;crocheter=Math.round((crocheterLvl+dexterite)/2);}
	public void setPiegesLvl(int pil){piegesLvl=pil;pieges=Math.round((piegesLvl+dexterite)/2);}
	public void setIdentificationLvl(int il){identificationLvl=il;identification=Math.round((identificationLvl+intelligence)/2);}
	public void setBaratinLvl(int bl){baratinLvl=bl;baratin=Math.round((baratinLvl+intelligence)/2);}

	
	public int getParade(){return parade;}
	public void setParade(int par) {parade=par;}
	
	public int getEncCapacity() {return encCapacity;}
	public void setEncCapacity (int enccap){encCapacity=enccap;}
	
	public int getEncombrement(){
		return encombrement;
	}
	public void setEncombrement(int enc){
		encombrement=enc;
	}
	
	public int getMaxHitPts() { return maxHitPoints;}
	public void setMaxHitPts(int mxHitPts) {maxHitPoints=mxHitPts;}
	public int getCurrentHitPts() { return currentHitPoints;}
	/**
	 * Stores the old value in previousHits before overwriting, so the size of the last change can
	 * be read afterwards.
	 */
	public void setCurrentHitPts(int currentHitPts) {
		setPreviousHits(currentHitPoints);
		currentHitPoints=currentHitPts;}
	private int previousHits=0;
	public void setPreviousHits(int ph) {previousHits=ph;}
	public int getPreviousHits() {return previousHits;}
	public int getMaxPower() { 
		return maxPower;}
	public void setMaxPower(int mxPower) {maxPower=mxPower;}
	public int getCurrentPower() { return currentPower;}
	public void setCurrentPower(int currentPow) {currentPower=currentPow;}

	public int getRapidite(){return rapidite;}
	public void setRapidite(int rapid){rapidite=rapid;}

	public String getNom(){return nom;}	
	public boolean getVisible(){return visible;}
	public void setVisible(boolean visibility) { visible=visibility;}	
	public int getVue(){return vue;}
	public void setVue(int view){vue=view;}
	
	public int getVueInitiale() {return vueInitiale;}
	public void setVueInitiale(int viewInit) {vueInitiale=viewInit;}
	
	public int getCooX(){return coordX;}
	public int getCooY(){return coordY;}
	public void setCooX (int cooX){coordX=cooX;}
	public void setCooY (int cooY){coordY=cooY;}
	public String getTileStr(){return tileStr;}
	
	public String getTypeObjet(){return typeObjet;}

	/**
	 * Clears each effect flag whose duration is zero, so a flag set with a zero duration is
	 * dropped on the next call. Speed has no flag here; testerCompteurRapidite handles it.
	 */
	public void testCompteurs(){
		if(dureeEffetInvisibility==0) invisible=false;
		if(dureeEffetPasseMuraille==0) passemuraille=false;
		if(dureeEffetNightVision==0) nightvision=false;
		if(dureeEffetRayonX==0) rayonX=false;
		if(dureeEffetVolant==0) volant=false;
		if(dureeEffetPoisonned==0){poisonned=false;effetPoison=0;}
		if(dureeEffetConfused==0) confused=false;
		if(dureeEffetHallu==0) hallu=false;
		if(dureeEffetDetectLife==0) detectLife=false;
	}
	
	/**
	 * Counts every timed effect down by one and never below zero.
	 */
	public void decrementerCompteurs(){
		if(dureeEffetSpeed>0) dureeEffetSpeed--;
		if(dureeEffetInvisibility>0) dureeEffetInvisibility--;
		if(dureeEffetPasseMuraille>0) dureeEffetPasseMuraille--;
		if(dureeEffetNightVision>0) dureeEffetNightVision--;
		if(dureeEffetRayonX>0) dureeEffetRayonX--;
		if(dureeEffetVolant>0) dureeEffetVolant--;
		if(dureeEffetPoisonned>0) dureeEffetPoisonned--;
		if(dureeEffetConfused>0) dureeEffetConfused--;
		if(dureeEffetHallu>0) dureeEffetHallu--;
		if(dureeEffetDetectLife>0) dureeEffetDetectLife--;
	}

	/**
	 * One unit of character time. Example with rapidite 2: the counter goes from 2 to 1 without a
	 * world turn, then to 0, is reloaded with 2, and monde.tourMonde runs. Swimming forces the
	 * counter to 0, so a turn runs on every call. The current cell is analysed after any turn,
	 * which can read signs or fire traps.
	 */
	public void testerCompteurRapidite(){
		
		compteurRapidite--;
		if(getNagePeniblement()){message("Vous nagez",false,"green");message("You swim",true,"green");compteurRapidite=0;}
				
		// Once the speed effect has run out, rapidite falls back to 1 before the reload below, so
		// the slower pace applies from the next cycle.
		if(dureeEffetSpeed==0) rapidite=1;
		
		if(compteurRapidite==0)
		{
			compteurRapidite=rapidite;
			monde.tourMonde();
		}
		analyseDuSol(getCooX(),getCooY());
	}
	
	/**
	 * Moves one point from attack to defence, or back, with parade counting the moved points. Each
	 * direction stops when its source is empty, so parade never goes negative and this method
	 * never takes baseAtk below 0.
	 */
	public void parade(boolean mod)
	{
		if(mod==true&&getBaseAtk()>=1) {message("PARADE +",false,"white"); message("PARRY +",true,"white"); setParade(getParade()+1); setBaseAtk(getBaseAtk()-1); setBaseDef(getBaseDef()+1);monde.miseAJourResumeStatsPanel();}
		if(mod==false&&getParade()>=1) {message("PARADE -",false,"white"); message("PARRY -",true,"white"); setParade(getParade()-1); setBaseAtk(getBaseAtk()+1); setBaseDef(getBaseDef()-1);monde.miseAJourResumeStatsPanel();}
	}
	
	/**
	 * Look mode. The chosen item comes back to the look branch of retourDeSelectionDansEquipement,
	 * which passes it to identification.
	 */
	public void afficheInventaire(){
		ordreString="look"; 
		panJeu.demandeSelecteur("#### Vous pouvez choisir un objet \u00e0 étudier #### (ESC: annuler)",
								"#### You can select an item to study #### (ESC:cancel)",
								equipementVect,null,null,null,false,false);
			//selection d'un item dans l'inventaire => demande d'information
		}
	/**
	 * Filter 60 limits the list. With no spell known, only a message is shown and no turn passes.
	 */
	public void afficheGrimoire(){
		ordreString="look"; 
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(60);

		if(getMemSorts().size()>0) panJeu.demandeSelecteur("#### Vous pouvez choisir un sort \u00e0 \u00e9tudier #### (ESC: annuler)",
															"#### You can select a spell to study #### (ESC:cancel)",
															getMemSorts(),null,listFiltres,null,false,false);
		else{message("You know no spell yet",true,"green");message("Vous ne connaissez aucun sort",false,"green");}
		}
	/**
	 * At faim 1000 or more without poison, nothing happens. Otherwise the poison duration drops by
	 * 10 (floored at 0) and faim rises by 100, capped at 1000. A vomit food item is dropped on the
	 * cell and one action passes; for example, faim 950 becomes 1000.
	 */
	public void vomir(){
		if(faim>=1000&&!poisonned){
			message("Your stomach is empty",true,"green");
			message("Votre estomac est vide",false,"green");
			}
			else{
			message("You vomit",true,"green");
			message("Vous vomissez",false,"green");
			monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/vomit.wav","","");
			if(dureeEffetPoisonned>0){
					dureeEffetPoisonned=dureeEffetPoisonned-10;
					if(dureeEffetPoisonned<=0){dureeEffetPoisonned=0;}
					}
			faim=faim+100;
			if(faim>1000){faim=1000;}
			monde.grille[getCooX()][getCooY()].add(new Nourriture(false,"vomit","vomit","vomit","Comestible",true,"./images/comestible/vomit.gif"));
			testerCompteurRapidite();
			}			
		}
	/**
	 * Casting mode. The chosen spell goes to the cast branch of retourDeSelectionDansEquipement.
	 */
	public void spellCasting(){
		ordreString="cast";
		if(getMemSorts().size()>0) panJeu.demandeSelecteur("#### Choisisser un sort #### (ESC: annuler)",
															"#### Choose a spell #### (ESC:cancel)",
															getMemSorts(),null,null,null,false,false);
		else{message("You know no spell yet",true,"green");message("Vous ne connaissez aucun sort",false,"green");}
		}	
	/**
	 * Asks for a direction. In the com branch, actionSurCible then looks for superclass 4 entities
	 * on that cell to talk to.
	 */
	public void communiquer(){
		ordreString="com"; 
		panJeu.demandeDirection(monde,null);
		}
	
	/**
	 * Whistling makes a sound in the world only when noise tracking is on. Otherwise it only
	 * explains why, and it costs no turn.
	 */
	public void siffler(){
		if(monde.noiseTracking==true){
			monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/siffle.wav","","");
			message("You whistle",true,"green");message("Vous sifflez",false,"green");
			testerCompteurRapidite();
		}
		else{
			message("Whistle needs the Noise Tracking IA to be activated",true,"white");
			message("Siffler requiert l'activation du pistage des bruits",false,"white");
		}
		
		}
	
	/**
	 * actionSurCible handles the keywords open and close. Each count covers the 3x3 block around
	 * the character. The XOR is true when exactly one of the two counts is 1, e.g. one door and no
	 * chest nearby; the action then goes straight to the xCible, yCible left by the counts.
	 * Otherwise a direction is asked.
	 */
	public void ouverture(String ordreStr){
		ordreString=ordreStr;
		if(chercheEntiteBoolAdjacentCOMPTE(0,140,null,getCooX(),getCooY())==1^chercheEntiteBoolAdjacentCOMPTE(0,120,null,getCooX(),getCooY())==1){
			actionSurCible(null,new Point(xCible,yCible));
		}else{
			panJeu.demandeDirection(monde,null);
		}
	}
	
	/**
	 * Filter 90 restricts the equipment side to traps. Both retourDeSelectionDansEquipement and
	 * actionSurCible have a trapUntrap branch.
	 */
	public void activerDesactiver(){
		ordreString="trapUntrap"; 
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(90);
		panJeu.demandeChoixDirectionEquipement(monde,listFiltres);
	}
	
	/**
	 * Offers the ground and the inventory together when both have items, otherwise whichever one
	 * has items. When neither has any, it just says there is nothing to identify.
	 */
	public void regarder(){ //peut etre utilise directement comme un shortcut
		ordreString="look"; 
		if(chercheEntiteXY_TOUT_SAUF_BASIQUES(getCooX(),getCooY()).size()>0&&equipementVect.size()>0){ //sol et inventaire
			panJeu.demandeChoixSolEquipement(monde,null);
		}else if(equipementVect.size()>0){
			panJeu.demandeSelecteur("#### Choisisser un objet \u00e0 étudier #### (ESC: annuler)",
									"#### Select a item to study #### (ESC:cancel)",
									equipementVect,null,null,null,false,false);
		}else if(chercheEntiteXY_TOUT_SAUF_BASIQUES(getCooX(),getCooY()).size()>0){
			panJeu.demandeSelecteur("#### Choisisser un objet \u00e0 étudier #### (ESC: annuler)",
									"#### Select a item to study #### (ESC:cancel)",
									chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(getCooX(),getCooY()),null,null,null,true,false);
		}else{
			message("There is nothing to identify",true,"green");
			message("Il n'y a rien \u00e0 identifier",false,"green");
		}
	}
	/**
	 * Searching is delegated to monde and costs one action.
	 */
	public void chercher(){ 
		monde.search();
		testerCompteurRapidite();
	}
	
	/**
	 * Filter 72 lists tools. The apply branch then routes to digging, lighting, breaking, lock
	 * picking or refuelling according to the tool's abilities.
	 */
	public void apply(){
		ordreString="apply";
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(72);
		panJeu.demandeSelecteur("#### Choisisser un objet \u00e0 utiliser #### (ESC: annuler)",
								"#### Select a item to apply #### (ESC:cancel)",
								equipementVect,null,listFiltres,null,false,false);
	}

	/**
	 * Asks for a direction. In the activer branch, actionSurCible then lists the class 20 entities
	 * on that cell.
	 */
	public void activer(){
		ordreString="activer";
		panJeu.demandeDirection(monde,null);
	}
	
	/**
	 * In the lancer branch, the chosen item goes to the targeting prompt unless it is equipped.
	 */
	public void lancer(){
		ordreString="lancer";
		panJeu.demandeSelecteur("#### Choisisser un objet \u00e0 lancer #### (ESC: annuler)",
								"#### Select a item to throw #### (ESC:cancel)",
								equipementVect,null,null,null,false,false);
	}
	
	/**
	 * The spell is passed as the tool, so actionSurCible can hand it to monde.tirMagique_CIBLEUR
	 * together with the chosen target.
	 */
	public void magicMissile(Spell sort)
	{
		ordreString="magicMissile";
		panJeu.demandeCIBLEUR(monde,sort);
	}
	
	/**
	 * loot lists the ground and lootEquip lists the inventory, both filtered on class 120.
	 */
	public void loot() {
		ordreString="loot";
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(120);
		panJeu.demandeSelecteur("#### Choisisser un objet \u00e0 fouiller #### (ESC: annuler)",
								"#### Select a item to loot #### (ESC:cancel)",
								chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(getCooX(),getCooY()),null,listFiltres,null,true,false);
	}
	public void lootEquip() {
		ordreString="lootEquip";
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(120);
		panJeu.demandeSelecteur("#### Choisisser un objet \u00e0 fouiller #### (ESC: annuler)",
								"#### Select a item to loot #### (ESC:cancel)",
								equipementVect,null,listFiltres,null,false,false);
	}
	/**
	 * Asks for a direction. After its loop, actionSurCible kicks the last kickable entity of that
	 * cell.
	 */
	public void kick() {
		ordreString="kick";
		panJeu.demandeDirection(monde,null);
	}
	
	/**
	 * Same four-way choice as regarder, limited to class 80. Ground entities are found with
	 * chercheEntiteXY, which does not check visibility, while the inventory count only counts
	 * visible items.
	 */
	public void boire() {
		ordreString="boire";
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(80);
		
		if(chercheEntiteXY(0,80,null,getCooX(),getCooY()).size()>0&&compteEntiteInventaire(0,80,null)>0){
			panJeu.demandeChoixSolEquipement(monde,listFiltres);
		}else if(compteEntiteInventaire(0,80,null)>0){
			panJeu.demandeSelecteur("#### Choisisser une boisson #### (ESC: annuler)",
									"#### Select a drink #### (ESC:cancel)",
									equipementVect,null,listFiltres,null,false,false);
		}else if(chercheEntiteXY(0,80,null,getCooX(),getCooY()).size()>0){
			panJeu.demandeSelecteur("#### Choisisser une boisson #### (ESC: annuler)",
									"#### Select a drink #### (ESC:cancel)",
									chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(getCooX(),getCooY()),null,listFiltres,null,true,false);
		}
		else{
			message("There is nothing to drink",true,"green");
			message("Il n'y a rien \u00e0 boire",false,"green");
		}
	}

	/**
	 * Besides class 81, superclass 4 entities can be eaten. The filter is widened with the ids
	 * from getListIdCreature so they appear in the list.
	 */
	public void manger() {
		ordreString="manger";
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(81);

		listFiltres.addAll(getListIdCreature());

		if((chercheEntiteXY(0,81,null,getCooX(),getCooY()).size()>0||chercheEntiteXY(4,0,null,getCooX(),getCooY()).size()>0)&&(compteEntiteInventaire(0,81,null)>0||compteEntiteInventaire(4,0,null)>0)){
			panJeu.demandeChoixSolEquipement(monde,listFiltres);
		}else if(compteEntiteInventaire(0,81,null)>0||compteEntiteInventaire(4,0,null)>0){
			panJeu.demandeSelecteur("#### Choisisser quelque chose \u00e0 manger #### (ESC: annuler)",
									"#### Select something to eat #### (ESC:cancel)",
									equipementVect,null,listFiltres,null,false,false);
		}else if(chercheEntiteXY(0,81,null,getCooX(),getCooY()).size()>0||chercheEntiteXY(4,0,null,getCooX(),getCooY()).size()>0){
			panJeu.demandeSelecteur("#### Choisisser quelque chose \u00e0 manger #### (ESC: annuler)",
									"#### Select something to eat #### (ESC:cancel)",
									chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(getCooX(),getCooY()),null,listFiltres,null,true,false);
		}
		else	{
			message("There is nothing to eat",true,"green");
			message("Il n'y a rien \u00e0 manger",false,"green");
			}
	}
	
	/**
	 * Classes 40 and 50 are both readable. The callback shows class 40 text with lecture and
	 * applies class 50 with effetEcritMagique.
	 */
	public void lire() {
		ordreString="lire";
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(40);
		listFiltres.add(50);
		if((chercheEntiteXY(0,50,null,getCooX(),getCooY()).size()>0||chercheEntiteXY(0,40,null,getCooX(),getCooY()).size()>0)&&(compteEntiteInventaire(0,50,null)>0||compteEntiteInventaire(0,40,null)>0)){
			panJeu.demandeChoixSolEquipement(monde,listFiltres);
		}else if(compteEntiteInventaire(0,50,null)>0||compteEntiteInventaire(0,40,null)>0){
			panJeu.demandeSelecteur("#### Choisisser quelque chose \u00e0 lire #### (ESC: annuler)",
					"#### Select something to read #### (ESC:cancel)",
					equipementVect,null,listFiltres,null,false,false);
		}else if(chercheEntiteXY(0,50,null,getCooX(),getCooY()).size()>0||chercheEntiteXY(0,40,null,getCooX(),getCooY()).size()>0){
			panJeu.demandeSelecteur("#### Choisisser quelque chose \u00e0 lire #### (ESC: annuler)",
									"#### Select something to read #### (ESC:cancel)",
									chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(getCooX(),getCooY()),null,listFiltres,null,true,false);
		}
		else	{
			message("There is nothing to read",true,"green");
			message("Il n'y a rien \u00e0 lire",false,"green");
			}
	}

	/**
	 * The pickup sound plays before counting, so it is heard even on a cell with nothing to take.
	 * Classes 10, 11, 12 and 150 are not counted. A single remaining entity is taken directly;
	 * several open a multi-selection.
	 */
	public void get() {
		ordreString="get";
		monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/itempick.wav","","");
		
		int nbrObjetsAuSol=0;
		if(!monde.grille[getCooX()][getCooY()].isEmpty()){
			for(int i=0;i<monde.grille[getCooX()][getCooY()].size();i++){
				try{
					Entite objet=(Entite) monde.grille[getCooX()][getCooY()].get(i);
					if(!objet.isClassId(11)&&!objet.isClassId(10)&&!objet.isClassId(150)&&!objet.isClassId(12)) //floor, personnage
					{
						nbrObjetsAuSol++;
						objetAuSol=objet;
					}
				}catch(NoSuchElementException exc)
				{
				}
			}
		}	
		if(nbrObjetsAuSol==1){
			retourDeSelectionAuSol(objetAuSol,null);
		}else if(nbrObjetsAuSol>1){
			panJeu.demandeSelecteur("#### Choisisser les objets \u00e0 prendre #### (ENTER: ok / ESC: annuler)",
									"#### Select items to pick up #### (ENTER: ok / ESC:cancel)",
									chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(getCooX(),getCooY()),null,null,null,true,true);
		}
	}
	
	/**
	 * Unlike drop, the multi-selection handler forwards the whole list to demandeDropDirectionel.
	 * actionSurCible has a directionaldrop branch that puts the tool item on the target cell.
	 */
	public void directionaldrop() {
		ordreString="directionaldrop";
		panJeu.demandeSelecteur("#### Choisisser les objets \u00e0 d\u00e9poser #### (ENTER: ok / ESC: annuler)",
								"#### Select items to drop #### (ENTER: ok / ESC:cancel)",
								equipementVect,null,null,null,false,true);
	}

	public void drop() {
		ordreString="drop";
		panJeu.demandeSelecteur("#### Choisisser les objets \u00e0 d\u00e9poser #### (ENTER: ok / ESC: annuler)",
								"#### Select items to drop #### (ENTER: ok / ESC:cancel)",
								equipementVect,null,null,null,false,true);
	}
	
	/**
	 * The equiper branch sends class 71 to equiperUneArmure. It sends class 70, and class 72 tools
	 * usable as weapons, to equiperUneArme.
	 */
	public void equiper() {
		ordreString="equiper";
		ArrayList listFiltres= new ArrayList();
		listFiltres.add(70);
		listFiltres.add(71);
		listFiltres.add(72);
		panJeu.demandeSelecteur("#### Choisisser une arme ou une armure #### (ESC: annuler)",
								"#### Select a weapon or an armor #### (ESC:cancel)",
								equipementVect,null,listFiltres,"useAsWeaponOrArmor",false,false);
	}
	
	/**
	 * Both stair commands share analyseDuSolMonterDescendre, which reads ordreString to know the
	 * direction.
	 */
	public void descendre() {
		ordreString="descendre";
		analyseDuSolMonterDescendre(getCooX(),getCooY());
	}
	public void monter() {
		ordreString="monter";
		analyseDuSolMonterDescendre(getCooX(),getCooY());
	}
	
	
	/**
	 * Switching stealth on or off costs one action.
	 */
	public void modeDiscretion(boolean disc){
		setStealthmode(disc);
		testerCompteurRapidite();
	}
	
	/**
	 * The spell is passed as the tool, but the removecurse branch uses only the caster's magieLvl.
	 */
	public void removeCurse(Spell sort){
		ordreString="removecurse";
		panJeu.demandeSelecteur("#### Choisisser un objet sur lequel enlever une mal\u00e9diction #### (ESC: annuler)",
								"#### Select an item to uncurse #### (ESC:cancel)",
								equipementVect,sort,null,null,false,false);
	}
	
	/**
	 * Invisible and basic entities are ignored silently and cost nothing. Example: identification
	 * 6, roll 9, item level 3 and character level 1 give diff 14 and score 40, so level 4 is
	 * stored if higher than before. A score of 50 or more marks the item identified and shows
	 * level 10. The raw identification field is used, so modifiers do not apply.
	 */
	public void identification(Entite laSelection) {
		if(laSelection.getVisible()==true&& !laSelection.isClassId(11)&& !laSelection.isClassId(10)&&!laSelection.isClassId(150) && !laSelection.isClassId(12)){//floor, personnages
		int diff=(laSelection.getNiveau()-getNiveau())*7;
		int jet=Resolution.roll();
		int score=identification*jet-diff;
		
		if(Math.round(score/10)>=5){laSelection.setIdentified(true);}
		
		// The stored knowledge level only grows; after a worse roll, what was learnt before is
		// shown.
		int resultID=Math.round(score/10); //1er degre
		if(resultID>laSelection.getNiveauDidentification()){
			laSelection.setNiveauDidentification(resultID);
		}else{
			resultID=laSelection.getNiveauDidentification();
		}
		if(laSelection.getIdentified()){resultID=10;}// 10 = identification complete
		monde.jeuPan.demandeLook(laSelection,resultID);
		testerCompteurRapidite();
		}
	}
	
	/**
	 * A directional drop hands the whole selection to the panel and skips the per-item handling.
	 * In dropContenant mode the container cannot be put into itself, and every other item is
	 * handled one by one.
	 */
	public void retourDeSelectionDansEquipementMulti(ArrayList selection, Entite outil){
		if(ordreString.compareTo("directionaldrop")==0&&selection.size()>0){
			monde.jeuPan.demandeDropDirectionel(selection);
		}
		for(int i=0;i<selection.size();i++)
		{
			Entite obj=(Entite)selection.get(i);
			if(ordreString.compareTo("dropContenant")==0&&obj.equals(outil)){
				message("You can't put it in itself",true,"green");
				message("Vous ne pouvez pas le mettre dans lui même",false,"green");
			}else if(ordreString.compareTo("directionaldrop")!=0)retourDeSelectionDansEquipement(obj, outil);
		}
	}
	
	/**
	 * Each selected ground entity goes through retourDeSelectionAuSol without a tool.
	 */
	public void retourDeSelectionAuSolMulti(ArrayList selection, Entite outil)
	{
		for(int i=0;i<selection.size();i++)
		{
			Entite obj=(Entite)selection.get(i);
			retourDeSelectionAuSol(obj,null);
		}
	}
	
	/**
	 * Dispatches on ordreString through independent if blocks compared with compareTo. In
	 * commandattack, laSelection is the victim and outil is the creature receiving the order.
	 */
	public void retourDeSelectionAuSol(Entite laSelection, Entite outil) {
		
		if((ordreString.compareTo("commandattack")==0))
		{
			message("You ask "+outil.getNomE()+" to attack "+laSelection.getNomE(),true,"green");
			message("Vous demandez à "+outil.getNom()+" d'attaquer "+laSelection.getNom(),false,"green");
			// The order is refused when the victim is a friend of the creature, something it
			// guards or owns, or of its own species. Otherwise the creature is pointed at the
			// victim's cell and becomes hostile to it.
			if(!outil.getAmisAR().contains(laSelection)&&!outil.getEntitesAGarderAR().contains(laSelection)
					&&!outil.getPossessionsAR().contains(laSelection)&&outil.getEspece().compareTo(laSelection.getEspece())!=0)
			{
				outil.setEntiteEntenduPOINT(new Point(laSelection.getCooX(),laSelection.getCooY()));
				outil.devientEnnemiDe(laSelection, monde);
				
				if(outil.getPeutParler()){
					message(outil.getNomE()+" says: Agree",true,"blue");
					message(outil.getNom()+" dit: D'accord",false,"blue");
				}
				else{
					message(outil.getNomE()+" seems to agree",true,"green");
					message(outil.getNom()+" semble d'accord",false,"green");
				}
			}
			else{
				if(outil.getPeutParler()){
					message(outil.getNomE()+" says: I refuse !",true,"blue");
					message(outil.getNom()+" dit: Je refuse",false,"blue");
				}
				else{
					message(outil.getNomE()+" seems to disagree",true,"green");
					message(outil.getNom()+" ne semble pas d'accord",false,"green");
				}
			}
			// Giving the order costs one action whether it is accepted or not.
			testerCompteurRapidite();
		}		
		
		
		if((ordreString.compareTo("com")==0))
		{
			monde.jeuPan.demandeSelectTalk_Trade(laSelection);
		}
		if((ordreString.compareTo("look")==0))
		{
			identification(laSelection); 
		}	
		if((ordreString.compareTo("activer")==0))
			{
			// A class 20 entity toggles its on/off state before its effect runs. The activation
			// sound plays at the entity's own cell.
			if(laSelection.isClassId(20)){
				if(laSelection.getCasse()!=true)
				{
					if(laSelection.getOnOff()!=true) laSelection.setOnOff(true);	//switch de ON à OFF
					else laSelection.setOnOff(false);
					laSelection.effetActivable(monde,this);
					monde.sonDistant(this,0,laSelection.getCooX(),laSelection.getCooY(),laSelection.getSonActivation(),"","");
					testerCompteurRapidite();
				}
				else
				{
					message("C'est casse",false,"green");
					message("It's broken",true,"green");
				}
				}
				else
				{
					message("Ca ne peut pas etre activer",false,"green");
					message("It cannot be activated",true,"green");
				}		
		}
		
		// Reading from the ground passes false to effetEcritMagique, whereas the inventory version
		// passes true.
		if(ordreString.compareTo("lire")==0)
		{
			if(laSelection.isClassId(40)){
			if(laSelection.getCasse()!=true)
			{
				lecture(laSelection);
				testerCompteurRapidite();
			}
			else
			{
				message("Trop endommage."+laSelection.getNom()+" est illisible",false,"green");
				message("Too much damaged. You cant read "+laSelection.getNomE(),true,"green");
			}
			}else if(laSelection.isClassId(50)){
				if(laSelection.getCasse()!=true)
				{
					laSelection.effetEcritMagique(monde,this,false);
					testerCompteurRapidite();
				}
				else
				{
					message("Trop endommage."+laSelection.getNom()+" est illisible",false,"green");
					message("Too much damaged. You cant read "+laSelection.getNomE(),true,"green");
				}
				}else
				{
					message(laSelection.getNom()+" ne se lit pas",false,"green");
					message("You cant read "+laSelection.getNomE(),true,"green");
				}
		}

		if(ordreString.compareTo("get")==0)
		{
			// Gold (class 73) skips the weight check and is added to or. Anything else needs
			// encombrement plus its weight to stay within encCapacity; for example, with
			// encombrement 90 and capacity 100, a weight-15 item is refused.
			if(getEncombrement()+laSelection.getPoids()>getEncCapacity()&&!laSelection.isClassId(73)){
							
				message("Trop lourd",false,"green");
				message("Too heavy",true,"green");
			}
			else{
				message("Vous avez pris : "+laSelection.getNom(),false,"green");
				message("You pick up : "+laSelection.getNomE(),true,"green");
				monde.grille[getCooX()][getCooY()].remove(laSelection);
				//classe or
				if(!laSelection.isClassId(73))equipementVect.add(laSelection);
				else{setOr(getOr()+laSelection.getQuantiteOr());monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/gold.wav","","");}
				monde.miseAJourResumeStatsPanel();
				
				// Rebuilds the view radius as the highest eclairage among lit carried items,
				// starting from vueInitiale. For example, vueInitiale 2 with a lit torch of 4 and
				// an unlit lantern of 6 gives 4.
				int ec=getVueInitiale();
				if(equipementVect.isEmpty()==false){
					Enumeration e = equipementVect.elements(); 
					Entite objet;
					while(e.hasMoreElements()){
						try{
							objet=(Entite)e.nextElement();
							if(objet.getAlume()&&objet.getEclairage()>=ec){ec=objet.getEclairage();}
						}catch(NoSuchElementException exc){}
					}	
				}
				setVue(ec);
				testerCompteurRapidite();
				// The ownership check runs after the item has moved, with the character as the
				// taker.
				CasusBelli.testPossession(monde,laSelection,this,false);
			}			
		}
		
		// An open container opens the content dialog. A closed one goes through ouvertureGate,
		// which opens the dialog itself if it manages to open the container while ordreString is
		// still loot.
		if(ordreString.compareTo("loot")==0)
		{
			if(laSelection.isClassId(120)){
				if(laSelection.getOuvert()){
					panJeu.demandeGETDROP(monde, laSelection);						
				}else{
					message("C est ferme",false,"green");
					message("It s closed",true,"green");
					ouvertureGate(laSelection);
				}
			}
		}
		
		// Drinking from the ground costs two actions and does not remove the drink from the cell
		// here, whereas the inventory branch removes it from equipementVect.
		if(ordreString.compareTo("boire")==0)
		{
			if(laSelection.isClassId(80)){
				if(laSelection.getCasse()!=true)
				{
					laSelection.effetBoisson(this,monde,false);
					monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/verse.wav","","");
					monde.miseAJourResumeStatsPanel();
					testerCompteurRapidite();
					testerCompteurRapidite();
					CasusBelli.testPossession(monde,laSelection,this,false);
				}
				else
				{
					message("C est brise, le contenu est repandu sur le sol",false,"green");
					message("It s broken. The liquid is spreading on the ground",true,"green");
				}
			}else{
				message("Ca ne se boit pas",false,"green");
				message("You cant drink that",true,"green");
			}
		}
		
		// Eating from the ground accepts class 81 and creature entities, removes the item from the
		// cell, and costs two actions.
		if(ordreString.compareTo("manger")==0)
		{
			if(laSelection.isClassId(81)||laSelection.isCreatureId()){
				laSelection.effetNourriture(this,monde);
				laSelection.effetNourritureSECONDAIRE(this, monde);
				monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/dripp.wav","","");
				monde.grille[getCooX()][getCooY()].remove(laSelection);
				monde.miseAJourResumeStatsPanel();
				testerCompteurRapidite();
				testerCompteurRapidite();
				CasusBelli.testPossession(monde,laSelection,this,false);
			}else{
				message("Ca ne se mange pas",false,"green");
				message("You cant eat that",true,"green");
			}
		}
		
	}
	
	/**
	 * Sets the container mode for the next selection: getContenant lists the container's content
	 * and dropContenant lists the inventory. In both cases the container is handed to the selector
	 * as the tool, and the matching branches read it as outil.
	 */
	public void retourContenantJDialog(Entite leContenant,String lordre) {
		ordreString=lordre;

		if(ordreString.compareTo("getContenant")==0)
		{
			panJeu.demandeSelecteur("#### Choisisser les objets \u00e0 prendre #### (ENTER: ok / ESC: annuler)",
									"#### Select items to get #### (ENTER: ok / ESC:cancel)",
									leContenant.getContenu(),leContenant,null,null,false,true);
		} 
		
		if(ordreString.compareTo("dropContenant")==0)
		{
			message("Choisissez l objet a mettre dans ce contenant",false,"white");
			message("Choose an item to put in it",true,"white");
			panJeu.demandeSelecteur("#### Choisisser les objets \u00e0 d\u00e9poser #### (ENTER: ok / ESC: annuler)",
									"#### Select items to drop #### (ENTER: ok / ESC:cancel)",
									equipementVect,leContenant,null,null,false,true);
		}
	}
	
	/**
	 * Toggles the weapon. An unequipped, unbroken weapon is equipped if the hand is free. An
	 * equipped one is released unless it is cursed; a cursed one stays and becomes identified.
	 * testerRapidite decides whether one action is spent.
	 */
	public void equiperUneArme(Entite laSelection, boolean testerRapidite)
	{
		// A weapon is class 70, or class 72 with getUseAsWeapon.
		if(!laSelection.isClassId(70)&&(!laSelection.isClassId(72)||!laSelection.getUseAsWeapon())){
			message("Ce n est pas une arme",false,"green");
			message("This is not a weapon",true,"green");
		}else{
			if(!laSelection.getEquiped())
			{
				if(!uneArmeEnMain){
					if(laSelection.getCasse()!=true){
						message("Vous vous equipe de : "+laSelection.getNom(),false,"green");
						message("You equip : "+laSelection.getNomE(),true,"green");
						laSelection.setEquiped(true);
						uneArmeEnMain=true;
						setArmeEquipe(laSelection);
						setAtkModifiee(getBaseAtk()+getbonusAtkArme());
						monde.miseAJourResumeStatsPanel();
						monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/bastards.wav","","");
						if(testerRapidite){
							testerCompteurRapidite();
						}
						}
						else
						{
							message("Cette arme est cassee !",false,"green");	
							message("This weapon is broken !",true,"green");		
						}
					}
				else
					{
					message("Une arme a la fois !",false,"green");	
					message("Just one weapon please",true,"green");

					}			
			}
			else
			{
				if(!laSelection.getCursed()){
					laSelection.setEquiped(false);
					uneArmeEnMain=false;
					message("Vous n etes plus equipe de : "+laSelection.getNom(),false,"green");
					message("You release : "+laSelection.getNomE(),true,"green");
					// The slot is given a new blank Entite through the setter instead of null.
					setArmeEquipe(new Entite());
				}else{
					message("Vous ne pouvez lachez cette arme, elle est maudite ! : ",false,"red");
					message("This weapon is cursed, you cannot drop it",true,"red");
					laSelection.setIdentified(true);
				}
				monde.miseAJourResumeStatsPanel();
				if(testerRapidite){
					testerCompteurRapidite();
				}
			}
		}
	}
	
	/**
	 * Same toggle for class 71 armour. When testerRapidite is set, equipping costs three actions
	 * and removing costs two.
	 */
	public void equiperUneArmure(Entite laSelection, boolean testerRapidite)
	{
		if(laSelection.isClassId(71)){
			if(!laSelection.getEquiped())
			{	
				if(!uneArmurePortee){
					if(laSelection.getCasse()!=true){
							message("Vous vous equipe de : "+laSelection.getNom(),false,"green");
							message("You equip : "+laSelection.getNomE(),true,"green");
							laSelection.setEquiped(true);
							uneArmurePortee=true;
							setArmureEquipe(laSelection);
							setDefModifiee(getBaseDef()+getbonusDefArmure());
							monde.miseAJourResumeStatsPanel();
							monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/chainmed.wav","","");
							if(testerRapidite){
								testerCompteurRapidite();	testerCompteurRapidite();			
								testerCompteurRapidite();
							}
						}
					else
					{
						message("Cette armure est cassee !",false,"green");
						message("This armor is broken !",true,"green");
					}
					}
				else
				{
					message("Une armure a la fois !",false,"green");	
					message("Only one armor please !",true,"green");
				}			
			}
			else
			{
				if(!laSelection.getCursed()){
					laSelection.setEquiped(false);
					uneArmurePortee=false;
					message("Vous n etes plus equipe de : "+laSelection.getNom(),false,"green");
					message("You take off : "+laSelection.getNomE(),true,"green");
					setArmureEquipe(new Entite());
				}else{
					message("Vous ne pouvez enlevez cette armure, elle est maudite ! : ",false,"red");
					message("This armor is cursed, you cannot remove it",true,"red");
					laSelection.setIdentified(true);
				}
				monde.miseAJourResumeStatsPanel();
				if(testerRapidite){
					testerCompteurRapidite();	testerCompteurRapidite();	
				}
			}
		}else{
			message("Ce n est pas une armure",false,"green");
			message("This is not an armor",true,"green");
		}
	}

	
	/**
	 * Inventory-side dispatcher with independent if blocks. The trade keywords go to Commerce with
	 * outil passed along; the others act on laSelection.
	 */
	public void retourDeSelectionDansEquipement(Entite laSelection, Entite outil) {
		
		if(ordreString.compareTo("buy")==0){
			Commerce.acheter(this,outil,laSelection,monde);
		}
		if(ordreString.compareTo("sell")==0){
			Commerce.vendre(this,outil,laSelection,monde);
		}
		if(ordreString.compareTo("identify_trade")==0){
			Commerce.identify(this,outil,laSelection,monde);
		}
		
		if(ordreString.compareTo("removecurse")==0){
			// Opposed roll: magieLvl times a roll against the item level times a roll. On success
			// the curse is removed; either way there is no message and no time is spent.
			if(getMagieLvl()*Resolution.roll()>=laSelection.getNiveau()*Resolution.roll()){
				laSelection.setCursed(false);
			}
		}
		
		if(ordreString.compareTo("lootEquip")==0)
		{
			message("Looting of "+laSelection.getNomE(),true,"green");
			message("Fouille de "+laSelection.getNom(),false,"green");
			// A locked container cannot be looted from the inventory and must be dropped and
			// unlocked first.
			if(laSelection.getUnlocked()!=true){
				monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/step4.wav","","");
				message("It's locked. Drop and unlock it first",true,"green");
				message("C'est verrouillé. Posez et déverrouillez le d'abord",false,"green");
			}else{
				monde.sonDistant(this,0,getCooX(),getCooY(),laSelection.getSonOuverture(),"","");
				panJeu.demandeGETDROP(monde, laSelection);
			}
		}
		
		if((ordreString.compareTo("equiper")==0))
		{
			if(laSelection.isClassId(71)) equiperUneArmure(laSelection,true);
			else if(laSelection.isClassId(70)||(laSelection.isClassId(72)&&laSelection.getUseAsWeapon())) equiperUneArme(laSelection,true);	
			else{
				message(laSelection.getNomE()+" cannot be equiped",true,"green");
				message(laSelection.getNom()+" ne peut pas être équipé",false,"green");
			}				
		}
		
		if((ordreString.compareTo("trapUntrap")==0))
		{
			// Only visible class 90 items are handled. Every such attempt, including one on a
			// broken item, costs two actions.
			if(laSelection.getVisible()&&laSelection.isClassId(90))
			{
				if(laSelection.getCasse()!=true)
				{
					if(laSelection.getActifPiege()==true){
						message("Complexite "+laSelection.getComplexitePiege(),false,"green");
						message("Complexity "+laSelection.getComplexitePiege(),true,"green");
						int de=Resolution.roll();
						// Example: pieges 5, roll 4 and complexity 15 give 5, a success. A roll of
						// 2 overrides the score: the trap is placed on the character's cell,
						// leaves the inventory, and fires on the character.
						int result=de*pieges;
						int finalResult=result-laSelection.getComplexitePiege();
						message("Votre jet final "+finalResult,false,"green");
						message("Final roll "+finalResult,true,"green");

						if(finalResult>=0&&de!=2){
							monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/unlock.wav","","");
							message("Vous le desactivez :"+laSelection.getNom(),false,"green");
							message("You successfully untrap"+laSelection.getNomE(),true,"green");
							laSelection.setActifPiege(false);
							} //test critical failure
						else if(de==2){
							message(laSelection.getNom()+" se declenche !",false,"red");
							message(laSelection.getNomE()+" is triggered !",true,"red");
							monde.grille[getCooX()][getCooY()].add(laSelection);
							laSelection.setCooX(getCooX());
							laSelection.setCooY(getCooY());
							equipementVect.remove(laSelection);
							laSelection.effetPiege(this, monde, getCooX(), getCooY());
						}
						else
						{
							monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/step4.wav","","");
							message("Rate",false,"green");
							message("Failure",true,"green");
						}
								
					}
					else
					{
						message("Vous activez: "+laSelection.getNom(),false,"green");
						message("You activate: "+laSelection.getNomE(),true,"green");
						// An inactive trap is armed without any roll.
						laSelection.setActifPiege(true);
					}
				}
				else
				{
					message("Impossible "+laSelection.getNom()+" est casse",false,"green");
					message("You can't "+laSelection.getNomE()+" is broken",true,"green");
				}
				testerCompteurRapidite();
				testerCompteurRapidite();
			}
		}
		
		if(ordreString.compareTo("look")==0)
		{
			identification(laSelection);
		}
		
		if(ordreString.compareTo("cast")==0)
		{
			// Casting needs at least the spell level in power. On success (getMagie*roll at least
			// level*roll), the full level is spent in power and in actions. On failure, half is
			// spent with int division: a level 3 spell costs 1 power and 1 action, a level 1 spell
			// nothing. Stealth ends in both cases.
			if(currentPower>=laSelection.getNiveau()){
			setStealthmode(false);
			
			boolean reussit=false;
			int casting=getMagie()*Resolution.roll();
			int defSort=laSelection.getNiveau()*Resolution.roll();
			if(casting-defSort>=0)
			{
				reussit=true;
			}
			
			if(reussit)
			{
				currentPower=currentPower-laSelection.getNiveau();
				laSelection.effetSort(monde, this);
				for(int tempsLancement=0;tempsLancement<laSelection.getNiveau();tempsLancement++) testerCompteurRapidite();
			}
			else
			{
				currentPower=currentPower-(laSelection.getNiveau()/2);
				for(int tempsLancement=0;tempsLancement<laSelection.getNiveau()/2;tempsLancement++) testerCompteurRapidite();
				message("Vous vous trompez dans la formule",false,"green");	
				message("Spell casting failure",true,"green");	
			}
			}else{
				message("Pas assez de points de pouvoir",false,"green");
				message("Not enough power points",true,"green");
			}
		}

		// Reading from the inventory; only the flag passed to effetEcritMagique differs from the
		// ground version.
		if(ordreString.compareTo("lire")==0)
		{
			if(laSelection.isClassId(40)){
			if(laSelection.getCasse()!=true)
			{
				lecture(laSelection);
				testerCompteurRapidite();
			}
			else
			{
				message("Trop endommage, c est illisible",false,"green");
				message("Too much damaged. You cant read that",true,"green");
			}
			}else if(laSelection.isClassId(50)){
				if(laSelection.getCasse()!=true)
				{
					laSelection.effetEcritMagique(monde,this,true);
					testerCompteurRapidite();
				}
				else
				{
					message("Trop endommage, c est illisible",false,"green");
					message("Too much damaged. You cant read that",true,"green");
				}
				}else
				{
					message("Ca ne se lit pas",false,"green");
					message("You cant read that",true,"green");
				}
		}
		
		if(ordreString.compareTo("dropContenant")==0)
		{
			// Equipped items cannot go into a container. Otherwise the item leaves the inventory
			// and joins the content of outil, without vue being recomputed.
			if(!laSelection.getEquiped()){
				message("Vous deposez: "+laSelection.getNom(),false,"green");
				message("You drop: "+laSelection.getNomE(),true,"green");
				monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/drop.wav","","");
				equipementVect.remove(laSelection);
				Vector cont=outil.getContenu();
				cont.add(laSelection);
				outil.setContenu(cont);
				monde.miseAJourResumeStatsPanel();
				testerCompteurRapidite();
			}else{
				message("Impossible, cet objet est equipe",false,"green");
				message("You cant, this item is equipped",true,"green");
			}
		}
		
		if(ordreString.compareTo("getContenant")==0)
		{
			// Same weight and gold rules as a ground pickup, but the item is taken from the
			// container's content.
			if(getEncombrement()+laSelection.getPoids()>getEncCapacity()&&!laSelection.isClassId(73)){
				message("Trop lourd",false,"green");
				message("Too heavy",true,"green");
			}
			else{
				message("Vous avez pris : "+laSelection.getNom(),false,"green");
				message("You pick up : "+laSelection.getNomE(),true,"green");
				monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/itempick.wav","","");
				Vector cont=outil.getContenu();
				cont.remove(laSelection);
				outil.setContenu(cont);
				if(!laSelection.isClassId(73))equipementVect.add(laSelection);
				else{setOr(getOr()+laSelection.getQuantiteOr());monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/gold.wav","","");}
				monde.miseAJourResumeStatsPanel();
				testerCompteurRapidite();
				CasusBelli.testPossession(monde,laSelection,this,false);
			}			
		}
		
		// Unlike drinking from the ground, this removes the drink from the inventory.
		if(ordreString.compareTo("boire")==0)
		{
			if(laSelection.isClassId(80)){
				if(laSelection.getCasse()!=true)
				{
					laSelection.effetBoisson(this,monde,false);
					monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/verse.wav","","");
					equipementVect.remove(laSelection);
					monde.miseAJourResumeStatsPanel();
					testerCompteurRapidite();
					testerCompteurRapidite();
				}
				else
				{
					message("Impossible "+laSelection.getNom()+" est brise",false,"green");
					message("You can't "+laSelection.getNomE()+" is broken",true,"green");
				}
			}else{
				message(laSelection.getNom()+" ne se boit pas",false,"green");
				message("You can't drink "+laSelection.getNomE(),true,"green");
			}
		}
		
		// Eating from the inventory removes the item from equipementVect and costs two actions.
		if(ordreString.compareTo("manger")==0)
		{
			if(laSelection.isClassId(81)||laSelection.isCreatureId()){
			laSelection.effetNourriture(this,monde);
			laSelection.effetNourritureSECONDAIRE(this, monde);
			monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/dripp.wav","","");
			equipementVect.remove(laSelection);
			monde.miseAJourResumeStatsPanel();
			testerCompteurRapidite();
			testerCompteurRapidite();
			}else{
				message(laSelection.getNom()+" ne se mange pas",false,"green");
				message("You can't eat "+laSelection.getNomE(),true,"green");
			}
		}
		
		if(ordreString.compareTo("drop")==0)
		{
			// Dropping places the item on the character's cell with its coordinates updated. vue
			// is then recomputed, since a lit light may have left the inventory.
			if(!laSelection.getEquiped()){
				message("Vous deposez: "+laSelection.getNom(),false,"green");
				message("You drop: "+laSelection.getNomE(),true,"green");
				monde.grille[getCooX()][getCooY()].add(laSelection);
				laSelection.setCooX(getCooX());
				laSelection.setCooY(getCooY());
				equipementVect.remove(laSelection);
				monde.miseAJourResumeStatsPanel();
				monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/drop.wav","","");
				int ec=getVueInitiale();
				if(equipementVect.isEmpty()==false){
					Enumeration e = equipementVect.elements(); 
					Entite objet;
					while(e.hasMoreElements()){
						try{
							objet=(Entite)e.nextElement();
							if(objet.getAlume()&&objet.getEclairage()>=ec){ec=objet.getEclairage();}
						}catch(NoSuchElementException exc){}
					}	
				}
				setVue(ec);
				testerCompteurRapidite();
			}else{
				message("Impossible, cet objet est equipe",false,"green");
				message("You cant, it s equipped",true,"green");
			}
		}
		
		// outil is the flask chosen under apply, and only the model lanterne accepts oil. Oil
		// moves one unit at a time until the flask is empty or the lantern full; for example,
		// flask 5 and lantern 8 of 10 end at 3 and 10.
		if(ordreString.compareTo("fuel")==0){ 	 
					if(laSelection.getModele().compareTo("lanterne")==0){
						if(outil.getHuile()>0){
							if(laSelection.getCasse()!=true){
							message("Vous remplissez "+laSelection.getNom()+" avec "+outil.getNom(),false,"green");
							message("You fill "+laSelection.getNomE()+" with "+outil.getNomE(),true,"green");
							monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/verse.wav","","");
							while(outil.getHuile()>0&&laSelection.getHuile()<laSelection.getMaxHuile())
							{outil.setHuile(outil.getHuile()-1);laSelection.setHuile((laSelection.getHuile()+1));}
							testerCompteurRapidite();
							testerCompteurRapidite();
								message("Flasque: "+outil.getHuile()+"  /  Lanterne: "+laSelection.getHuile(),false,"green");
								message("Oil flask: "+outil.getHuile()+"  /  Lantern: "+laSelection.getHuile(),true,"green");
							}
							else 
							{
								message("La lanterne est cassee",false,"green");
								message("The lantern is broken",true,"green");	
							}
						}
						else 
						{
							message("La flasque est vide",false,"green");
							message("The Oil flask is empty",true,"green");							
						}
					}
					else
					{
						message("Ca n est pas fait pour recevoir de l huile",false,"green");
							message("It cannot be filled with oil",true,"green");	
						}
		}
		
		if(ordreString.compareTo("lancer")==0)
		{
			// Equipped items cannot be thrown; any other item goes to the targeting prompt.
			if(!laSelection.getEquiped()){
				panJeu.demandeCIBLEUR(monde,laSelection);
			}else{
				message("Non, c'est equipe",false,"green");
				message("You cant, it s equipped",true,"green");
			}
		}

		// A broken tool stops here. The ability checks that follow are independent, so a tool with
		// several abilities runs each one, and the last one that sets ordreString decides what the
		// next callback does.
		if(ordreString.compareTo("apply")==0)
		{
			if(laSelection.getCasse()){
				message(laSelection.getNom()+" est cassé et ne peut être utilisé",false,"green");
				message(laSelection.getNomE()+" is broken and cannot be used",true,"green");
				return;

			}
			if(laSelection.isClassId(72)){
				if(laSelection.getPeutCreuser()){
					ordreString="creuser";
					panJeu.demandeDirection(monde,laSelection);
					}
				if(laSelection.getPeutEclairer()){
					if(laSelection.getAlume()!=true)
					{
						if(laSelection.getHuile()>0){
								message("Vous allumez "+laSelection.getNom(),false,"green");
								message("You light "+laSelection.getNomE(),true,"green");
								laSelection.setAlume(true);
								monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/torchLit.wav","","");
								// Lighting sets vue to vueInitiale plus the light's eclairage, but
								// only when that eclairage exceeds the current vue. For example,
								// vue 2, vueInitiale 2 and eclairage 4 give 6.
								if(laSelection.getEclairage()>getVue()){setVue(getVueInitiale()+laSelection.getEclairage());}
							    testerCompteurRapidite();
						}
						else
						{
							message("Plus de combustible",false,"green");
							message("No more fuel",true,"green");
						}
					}
					else if(laSelection.getAlume())
					{	
						laSelection.setAlume(false);
						message("Vous eteignez "+laSelection.getNom(),false,"green");
						message("You extinguish "+laSelection.getNomE(),true,"green");
						monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/torchGoesOut.wav","","");
						testerCompteurRapidite();
    					// Putting a light out rebuilds vue from the remaining lit items, the same
    					// way drop does.
    					int ec=getVueInitiale();
						if(equipementVect.isEmpty()==false){
							Enumeration e = equipementVect.elements(); 
							Entite objet;
							while(e.hasMoreElements()){
								try{
									objet=(Entite)e.nextElement();
									if(objet.getAlume()&&objet.getEclairage()>=ec){ec=objet.getEclairage();}
								}catch(NoSuchElementException exc){}
							}	
						}
						setVue(ec);
					}
				}
				
				if(laSelection.getPeutCasser())
				{
					ordreString="casser";
					panJeu.demandeDirection(monde,laSelection);
				}
				if(laSelection.getPeutCrocheter())
				{
					ordreString="crocheter";
					panJeu.demandeDirection(monde,laSelection);
				}
				// An oil flask starts the fuel flow with itself passed as the tool, and the
				// lantern list reuses filter 72.
				if(laSelection.getModele().compareTo("oilflask")==0)
				{
					ordreString="fuel";
					ArrayList listFiltres= new ArrayList();
					listFiltres.add(72);
					panJeu.demandeSelecteur("#### Choisisser une lanterne \u00e0 remplir #### (ESC: annuler)",
											"#### Select a lantern to fill #### (ESC:cancel)",
											equipementVect,laSelection,listFiltres,null,false,false);
				}
			}else{
				message("Ce n est pas un outil",false,"green");
				message("This is not a tool",true,"green");
			}

		}
	}
	
	/**
	 * Sets the slot to null only when its weapon is equipped. The stats panel is refreshed even
	 * when nothing was equipped.
	 */
	public void unequipArme()
	{
		if(arme!=null)
		{
			if(arme.getEquiped()){
				message("Vous n etes plus equipe de : "+arme.getNom(),false,"green");
				message("You release : "+arme.getNomE(),true,"green");
				arme.setEquiped(false);
				uneArmeEnMain=false;
				arme=null;
			}
		}
		monde.miseAJourResumeStatsPanel();
	}
	
	public void unequipArmure()
	{
		if(armure!=null)
		{
			if(armure.getEquiped()){
				message("Vous n etes plus equipe de : "+armure.getNom(),false,"green");				
				message("You take off : "+armure.getNomE(),true,"green");
				armure.setEquiped(false);
				uneArmurePortee=false;
				armure=null;
			}
		}
		monde.miseAJourResumeStatsPanel();
	}
	
	/**
	 * Directions follow the numeric keypad: 8 is y-1, 2 is y+1, 4 is x-1, 6 is x+1, and 7, 9, 1
	 * and 3 are the diagonals. Any other value leaves the target at 0, 0. voyage is set only on
	 * straight moves: 8 gives 1, 6 gives 2, 2 gives 3 and 4 gives 4.
	 */
	public void mouvement(int coor){
		marqueurAntiRepetitionInfoSol=true;
		int voyage=0;
		int x2=0;
		int y2=0;
		int x=getCooX();
		int y=getCooY();
		
		//bords de la carte : pas de deplacement, voyage vers la carte voisine sur les directions droites
		
		if(coor==1){
			x2=x-1;
			y2=y+1;
			// A coordinate equal to 9 or to getTG()-10 is an edge, and the step is cancelled on
			// that axis. For example, with getTG() at 100, x 89 moving 6 gives 90, so x stays and
			// voyage 2 asks to travel to the neighbouring map.
			if(x2==monde.getTG()-10||x2==9){x2=x;}
			if(y2==monde.getTG()-10||y2==9){y2=y;}
		}
		if(coor==2){
			x2=x;
			y2=y+1;
			if(x2==monde.getTG()-10||x2==9){x2=x; voyage=3;}
			if(y2==monde.getTG()-10||y2==9){y2=y; voyage=3;}
		}
		if(coor==3){
			x2=x+1;
			y2=y+1;
			if(x2==monde.getTG()-10||x2==9){x2=x;}
			if(y2==monde.getTG()-10||y2==9){y2=y;}
		}	
		if(coor==4){
			x2=x-1;
			y2=y;
			if(x2==monde.getTG()-10||x2==9){x2=x; voyage=4;}
			if(y2==monde.getTG()-10||y2==9){y2=y; voyage=4;}
		}
		if(coor==6){
			x2=x+1;
			y2=y;
			if(x2==monde.getTG()-10||x2==9){x2=x; voyage=2;}
			if(y2==monde.getTG()-10||y2==9){y2=y; voyage=2;}
		}
		if(coor==7){
			x2=x-1;
			y2=y-1;
			if(x2==monde.getTG()-10||x2==9){x2=x;}
			if(y2==monde.getTG()-10||y2==9){y2=y;}
		}
		if(coor==8){
			x2=x;
			y2=y-1;
			if(x2==monde.getTG()-10||x2==9){x2=x; voyage=1;}
			if(y2==monde.getTG()-10||y2==9){y2=y; voyage=1;}
		}
		if(coor==9){
			x2=x+1;
			y2=y-1;
			if(x2==monde.getTG()-10||x2==9){x2=x;}
			if(y2==monde.getTG()-10||y2==9){y2=y;}
		}
		
			// analyseMouvementArrivee may fight, push or refuse. A refusal returns the start cell,
			// in which case the move below removes the character and adds it back to the same
			// cell.
			ArrayList vecteurArrivee=monde.grille[x2][y2];
			Point coordonneesPt=analyseMouvementArrivee(vecteurArrivee, x, y, x2, y2);
			double xTest=coordonneesPt.getX();
			double yTest=coordonneesPt.getY();
			x2=(int)xTest;
			y2=(int)yTest;
			
			
			monde.grille[x][y].remove(this);
			monde.grille[x2][y2].add(this);
			// The coordinates are written through monde.perso, the world's reference to the player
			// character.
			monde.perso.setCooX(x2);
			monde.perso.setCooY(y2);
			// Bumping into a non-hostile creature costs no time here, because the confirmation
			// prompt decides what follows. Otherwise each call costs one action, or two in
			// stealth, even when the step was blocked.
			if(creaturePasHostileToAttack==null){
				bruitsDePas();
				if(getStealthmode()) testerCompteurRapidite();
				testerCompteurRapidite();
			}
		
			// Travel to a neighbouring map is requested only after the move and its turn are done.
			if(voyage!=0){panJeu.demandePAUSE_VOYAGE(true,voyage,false);}
	}
	/**
	 * Alternates pas1 and pas2 on each step, and uses nageSon in water. Flying, or a world with
	 * bruitPas off, makes no sound.
	 */
	public void bruitsDePas()
	{
		if(getVolant()!=true&&monde.bruitPas==true){
			if(getEstDansEau())
			{
				monde.sonDistant(this,-1,getCooX(),getCooY(),nageSon,"","");
			}
			else
			{
				if(!marqueurSonPas)
				{
					monde.sonDistant(this,-1,getCooX(),getCooY(),pas1,"","");
					marqueurSonPas=true;
				}else{
					monde.sonDistant(this,-1,getCooX(),getCooY(),pas2,"","");
					marqueurSonPas=false;
				}
			}
		}
	}
	
	/**
	 * Set by analyseMouvementArrivee to a live, non-hostile creature standing in the way.
	 * mouvement reads it to skip the step cost.
	 */
	Entite creaturePasHostileToAttack=null;
	/**
	 * Scans the destination cell and returns either the destination or the start. A closed,
	 * unbroken class 140 blocks, and so does an unbroken, unmovable obstacle unless it is small
	 * and the character flies. Passe-muraille lets both through only when resistance is at most
	 * 100000. A live creature in the same water state always blocks: an enemy is attacked in
	 * melee, any other is kept for a confirmation prompt.
	 */
	public Point analyseMouvementArrivee(ArrayList vectDestination, int xDep, int yDep, int xDest, int yDest)
	{
		Point pointCoord=new Point(0,0);
		boolean blocage=false;
		boolean presenceEau=false;
		boolean presencePassage=false;
		creaturePasHostileToAttack=null;
		if(!vectDestination.isEmpty()){
			for(int i=0;i<vectDestination.size();i++)
			{
			try{
				Entite objet=(Entite) vectDestination.get(i);

				if( objet.isClassId(110)||objet.isClassId(130)||objet.isObstacleId()||objet.isClassId(140)||objet.isCreatureId()){
					
					if((objet.getResistanceMat()>100000||getPasseMuraille()!=true)&&objet.isClassId(140)&&objet.getCasse()!=true&&objet.getOuvert()!=true){
						blocage=true;
					}
					if((objet.getResistanceMat()>100000||getPasseMuraille()!=true)&&objet.isObstacleId()&&objet.getCasse()!=true&&objet.getAmovible()!=true&&(objet.getPetiteTaille()!=true||getVolant()!=true)){
						blocage=true;
					}
					if(objet.isClassId(130)&&objet.getCasse()!=true){presencePassage=true;}
					if(objet.isClassId(110)){presenceEau=true;}
					if(objet.isCreatureId()&&objet.getMort()!=true&&objet.getEstDansEau()==this.getEstDansEau())
					{
						blocage=true;
						if(objet.estUnEnnemi(this,false))
						{
							monde.combatMelee(this,objet,xDest,yDest);
						}
						else{creaturePasHostileToAttack=objet;}
					}
					// Pushing is tried only without passe-muraille and when nothing earlier in the
					// cell has blocked. The cell beyond must be free (testPousser) and the weight
					// at most force*40; for example, force 10 pushes up to 400. On success the
					// obstacle moves to the cell testPousser found, and the character steps into
					// the freed cell.
					if(blocage!=true&&objet.getAmovible()&&getPasseMuraille()!=true&&objet.getCasse()!=true&&objet.isObstacleId())
					{
						blocage=testPousser(objet.getCooX(),objet.getCooY());
						if(blocage!=true&&(getForce()*40)<objet.getPoids())
						{
							blocage=true;
							message("You're not strong enough to push : "+objet.getNomE(),true,"green");
							message("Vous n'êtes pas assez fort pour pousser : "+objet.getNom(),false,"green");
						}	
						if(blocage!=true)
						{
							if(laOuDoitAllerObjetPousse!=null)
							{
								monde.grille[objet.getCooX()][objet.getCooY()].remove(objet);
								monde.grille[(int)laOuDoitAllerObjetPousse.getX()][(int)laOuDoitAllerObjetPousse.getY()].add(objet);
								objet.setCooX((int)laOuDoitAllerObjetPousse.getX());
								objet.setCooY((int)laOuDoitAllerObjetPousse.getY());
								message("You push : "+objet.getNomE(),true,"green");
								message("Vous poussez : "+objet.getNom(),false,"green");
								monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/moverock.wav","","");
							}
						}
						else
						{
							// Here blocage came from testPousser: strength was enough, but the
							// cell behind is taken.
							if((getForce()*40)>=objet.getPoids())
							{
								message("Something blocks you on the other side of: "+objet.getNomE(),true,"green");
								message("Quelque chose bloque de l'autre côté de : "+objet.getNom(),false,"green");
							}
						}
					}					
				}
			
			}catch(NoSuchElementException exc){}
			}
		}
		
		// The water state is updated from the destination cell's contents even when the step is
		// refused.
		if(presenceEau&&!presencePassage&&!getVolant())
			{
			if(!getEstDansEau()) monde.sonDistant(this,0,getCooX(),getCooY(),splashSon,"","");
			setEstDansEau(true);
			}
		else{setEstDansEau(false);}
		if(getEstDansEau()&&!this.getAquatique()&&!getVolant()&&!getPasseMuraille())setNagePeniblement(true);
		else setNagePeniblement(false);
	
		// The confirmation prompt opens after the scan, so melee against any enemy in the cell has
		// already happened.
		if(creaturePasHostileToAttack!=null){
			monde.jeuPan.demandeConfirmationAttaque(this,creaturePasHostileToAttack,xDest,yDest);
		}
		
		if(blocage)
		{
			pointCoord=new Point(xDep,yDep);
		}else{
			pointCoord=new Point(xDest,yDest);
		}
		return pointCoord;
	}

	Point laOuDoitAllerObjetPousse=null;
	/**
	 * Works out the push direction from the character to the obstacle and tests the next cell in
	 * that direction. Example: character at 10,10 and obstacle at 11,10 give direction 6, so 12,10
	 * is tested. Returns true when that cell holds an unbroken obstacle, a live creature, a closed
	 * unbroken class 140 or a class 10; only otherwise is the target stored in
	 * laOuDoitAllerObjetPousse.
	 */
	public boolean testPousser(int rocX, int rocY)
	{
		int px=getCooX();
		int py=getCooY();
		int sensPouss=0;
		
		
		if(px>=rocX)
		{	
			if(py<rocY&&px>rocX) sensPouss=1; //colonne du personnage plus grande!
			if(py==rocY&&px>rocX) sensPouss=4;
			if(py>rocY&&px>rocX) sensPouss=7;
			// When both share a cell, the direction is 5 and the obstacle's own cell is tested.
			if(py==rocY&&px==rocX) sensPouss=5;
			if(py<rocY&&px==rocX) sensPouss=2; //meme colonne
			if(py>rocY&&px==rocX) sensPouss=8;
		}
		else if(px<rocX) //colonne plus petite!
		{
			if(py<rocY) sensPouss=3;
			if(py==rocY) sensPouss=6;
			if(py>rocY) sensPouss=9;
		}
		
		Point ptToAnalyze=new Point(0,0);
		if(sensPouss==1) ptToAnalyze=new Point(rocX-1,rocY+1); //x-1 / y+1
		if(sensPouss==4) ptToAnalyze=new Point(rocX-1,rocY); //x-1
		if(sensPouss==7) ptToAnalyze=new Point(rocX-1,rocY-1); //x-1 / y-1
		if(sensPouss==5) ptToAnalyze=new Point(rocX,rocY); //stay(centre)
		if(sensPouss==2) ptToAnalyze=new Point(rocX,rocY+1); //y+1
		if(sensPouss==8) ptToAnalyze=new Point(rocX,rocY-1); // y-1
		if(sensPouss==3) ptToAnalyze=new Point(rocX+1,rocY+1); //x+1 / y+1
		if(sensPouss==6) ptToAnalyze=new Point(rocX+1,rocY);  //x+1
		if(sensPouss==9) ptToAnalyze=new Point(rocX+1,rocY-1); //x+1 / y-1
			
		boolean murDerriere=false;
		if(monde.grille[(int)ptToAnalyze.getX()][(int)ptToAnalyze.getY()].isEmpty()!=true){
			for(int i=0;i<monde.grille[(int)ptToAnalyze.getX()][(int)ptToAnalyze.getY()].size();i++)
			{
				try {
					Entite objet=(Entite) monde.grille[(int)ptToAnalyze.getX()][(int)ptToAnalyze.getY()].get(i);
						// Any exception while reading an entity is swallowed, and that entity is
						// skipped.
						if((objet.isObstacleId()&&objet.getCasse()!=true)||(objet.isCreatureId()&&objet.getMort()!=true)||(objet.isClassId(140)&&objet.getCasse()!=true&&objet.getOuvert()!=true)||objet.isClassId(10))
							murDerriere=true;
				} catch (Exception e) {}
			}
		}
		

		// Cleared first, so a blocked push never reuses the cell of an earlier push.
		laOuDoitAllerObjetPousse=null;
		if(murDerriere!=true) laOuDoitAllerObjetPousse=ptToAnalyze;
		
		return murDerriere;
	}
	
	/**
	 * A ceiling comes from the ground's interior flag, unless a hole in the ceiling is marked for
	 * the cell. Going up needs a visible up stair, or flight with no ceiling. Going down needs a
	 * visible hole or down stair, or flight over a class 11 entity. aBouge stops after the first
	 * move, and an empty cell does nothing, not even a message.
	 */
	public void analyseDuSolMonterDescendre(int xAct, int yAct){
			seDeplaceEnVolant=false;
			boolean aBouge=false;
			
			boolean unPlafond=false;
			if(monde.groundsGrid[xAct][yAct]!=null)unPlafond=monde.groundsGrid[xAct][yAct].getInterieur();
			if(monde.trousPlafondGrid[getCooX()][getCooY()]) unPlafond=false; //un trou dans le plafond annule le plafond
			
			if(monde.grille[xAct][yAct].isEmpty()!=true){
				for(int i=0;i<monde.grille[xAct][yAct].size();i++)
					{try{
						
					Entite objet=(Entite) monde.grille[xAct][yAct].get(i);
					if(getVolant()){seDeplaceEnVolant=true;}

					if(aBouge!=true&&objet.getVisible()&&((objet.getModele().compareTo("trou")==0||objet.getModele().compareTo("standardstairUP")==0||objet.getModele().compareTo("standardstairDOWN")==0)||getVolant())){
						
					if(((objet.getModele().compareTo("standardstairUP")==0)||(getVolant()&&!unPlafond))&&ordreString.compareTo("monter")==0) {
						message("Vous montez",false,"green");
						message("You go up",true,"green");
						if(getVolant()!=true)monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/upstairs.wav","","");
						testerCompteurRapidite();
    					panJeu.demandePAUSE_VOYAGE(false,0,true);
						aBouge=true;
					}
					if(((objet.getModele().compareTo("trou")==0||objet.getModele().compareTo("standardstairDOWN")==0)||(objet.getClassId()==11&&getVolant()))&&ordreString.compareTo("descendre")==0){
						message("Vous descendez",false,"green");
						message("You go down",true,"green");
						if(getVolant()!=true)monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/upstairs.wav","","");
						testerCompteurRapidite();
						panJeu.demandePAUSE_VOYAGE(false,0,false);
						aBouge=true;
						}					
					}
					}catch(NoSuchElementException exc){}
					}
				
				}	
	}
	/**
	 * Sends a header, then one line for each entity on the cell other than classes 10, 11, 12 and
	 * the character itself, with a running count. Identified items with a true name show it, and
	 * gold shows its quantity. Broken non-creatures and dead creatures get a tag, and items of
	 * weight 100000000 are listed without a weight.
	 */
	public void analyseDuSol_AFFICH() {
		messageOnGround("Au sol : ",false);
		messageOnGround("Ground : ",true);

		int nbrObjets=0;
				if(!monde.grille[getCooX()][getCooY()].isEmpty()){
					for(int i=0;i<monde.grille[getCooX()][getCooY()].size();i++){
						try{
								Entite objet=(Entite) monde.grille[getCooX()][getCooY()].get(i);
								
								if((objet.isClassId(10)||objet.isClassId(11)||objet.isClassId(12))!=true&&objet!=this){
									nbrObjets++;
									String brkStr="";
									String brkStrE="";
									String deadStr="";
									String deadStrE="";
									if(objet.getCasse()&&objet.isCreatureId()!=true){
										brkStr=" (cassé) ";
										brkStrE=" (broken) ";
									}
									if(objet.getMort()&&objet.isCreatureId()==true){
										deadStr=" (mort) ";
										deadStrE=" (dead) ";
									}

											if(objet.getPoids()!=100000000){
												if(objet.isClassId(73)){
													messageOnGround("Au sol : "+objet.getNom()+"  #: "+objet.getQuantiteOr()+"   / nbr objets"+nbrObjets,false);
													messageOnGround("Ground : "+objet.getNomE()+"  #: "+objet.getQuantiteOr()+"   / items nbr"+nbrObjets,true);
												}
												else if(objet.getIdentified()&&objet.getTrueName().compareTo("")!=0){
												messageOnGround("Au sol : "+objet.getTrueName()+"  Poids:"+objet.getPoids()+brkStr+deadStr+"   / nbr objets"+nbrObjets,false);
												messageOnGround("Ground : "+objet.getTrueNameE()+"  Wt:"+objet.getPoids()+brkStrE+deadStrE+"   / items nbr"+nbrObjets,true);
												}
												else
												{
													messageOnGround("Au sol : "+objet.getNom()+"  Poids:"+objet.getPoids()+brkStr+deadStr+"   / nbr objets"+nbrObjets,false);
													messageOnGround("Ground : "+objet.getNomE()+"  Wt:"+objet.getPoids()+brkStrE+deadStrE+"   / items nbr"+nbrObjets,true);
												}
											}
											else
											{
												if(objet.getIdentified()&&objet.getTrueName().compareTo("")!=0){
													messageOnGround("Au sol : "+objet.getTrueName()+brkStr+deadStr+"   / nbr objets"+nbrObjets,false);
													messageOnGround("Ground : "+objet.getTrueNameE()+brkStrE+deadStrE+"   / items nbr"+nbrObjets,true);
												}
												else
												{
													messageOnGround("Au sol : "+objet.getNom()+brkStr+deadStr+"   / nbr objets"+nbrObjets,false);
													messageOnGround("Ground : "+objet.getNomE()+brkStrE+deadStrE+"   / items nbr"+nbrObjets,true);
												}
											}
									
								}
							}catch(NoSuchElementException exc){}
					}
				}
	}
	
	/**
	 * Prints the text in the panel's language only. When hallucinating (read from monde.perso),
	 * Bla bla bla replaces the text. A broken item prints nothing.
	 */
	public void lecture(Entite laSelection) {
		if(laSelection.getCasse()!=true){
			if(monde.jeuPan.lang==false){
				if(monde.perso.getHallu()!=true){
					message("O--------------------O",false,"blue");
					message(laSelection.getNom()+" :",false,"blue");
					message(laSelection.getTexte(),false,"blue");
					message("O--------------------O",false,"blue");
				}
				else{
					message("O--------------------O",false,"blue");
					message(laSelection.getNom()+" :",false,"blue");
					message("Bla bla bla",false,"blue");
					message("O--------------------O",false,"blue");
				}
			}
			else{
				if(monde.perso.getHallu()!=true){
					message("O--------------------O",true,"blue");
					message(laSelection.getNomE()+" :",true,"blue");
					message(laSelection.getTexteE(),true,"blue");
					message("O--------------------O",true,"blue");
				}
				else{
					message("O--------------------O",true,"blue");
					message(laSelection.getNomE()+" :",true,"blue");
					message("Bla bla bla",true,"blue");
					message("O--------------------O",true,"blue");
				}
			}
		}
	}
	
/**
 * Called at the end of testerCompteurRapidite. It sets estDehors and the footstep sounds from the
 * ground, and reads signs and tombstones only on the first call after a move. It calls
 * monde.declencheurPiege for each class 90 entity on the cell unless flying or passe-muraille,
 * then updates the water state as analyseMouvementArrivee does.
 */
public void analyseDuSol(int xAct, int yAct){

		boolean presenceEau=false;
		boolean presencePassage=false;
		estDehors=true;

		if(monde.groundsGrid[xAct][yAct]!=null){
			estDehors=!monde.groundsGrid[xAct][yAct].getInterieur();
			if(monde.groundsGrid[xAct][yAct].getBruitagPas()==1){
				pas1 = "./sons/step1.wav";
				pas2 = "./sons/step2.wav";
			}
			if(monde.groundsGrid[xAct][yAct].getBruitagPas()==2){
				pas1 = "./sons/pas_dur1.wav";
				pas2 = "./sons/pas_dur2.wav";
			}
		}
		
		if(monde.grille[xAct][yAct].isEmpty()!=true){
			for(int i=0;i<monde.grille[xAct][yAct].size();i++)
				{try{
					Entite objet=(Entite) monde.grille[xAct][yAct].get(i);

					// mouvement sets marqueurAntiRepetitionInfoSol and this method clears it at
					// its end, so standing still does not reread the sign on each action.
					if(marqueurAntiRepetitionInfoSol&&objet.isClassId(40)&&(objet.getModele().compareTo("pancarte")==0||objet.getModele().compareTo("standardpierretombale")==0)){
						lecture(objet);
					}

					if(monde.groundsGrid[xAct][yAct]!=null){estDehors=!monde.groundsGrid[xAct][yAct].getInterieur();}
					// This runs on every call, so each action spent on a trap cell goes through
					// monde.declencheurPiege again.
					if(objet.isClassId(90)&&!getVolant()&&!getPasseMuraille()){monde.declencheurPiege(this,objet,xAct,yAct);}
					if(objet.isClassId(130)&&objet.getCasse()!=true){presencePassage=true;}
					if(objet.isClassId(110)){presenceEau=true;}
											
				}catch(NoSuchElementException exc){}
				}
			
			}

		if(presenceEau&&!presencePassage&&!getVolant())
			{
			if(!getEstDansEau()) monde.sonDistant(this,0,getCooX(),getCooY(),splashSon,"","");
			setEstDansEau(true);
			}
		else{setEstDansEau(false);}
		if(getEstDansEau()&&!this.getAquatique()&&!getVolant()&&!getPasseMuraille())setNagePeniblement(true);
		else setNagePeniblement(false);
		marqueurAntiRepetitionInfoSol=false; 
	}
	
	/**
	 * Target-side dispatcher. The keyword blocks at the top act once on the target. The cell loop
	 * then handles the trap, lock, door, break and kick keywords entity by entity; breaking or
	 * kicking happens after the loop, on the last suitable entity only. nbrDeTestRapidite gives
	 * the action cost: 2 for traps, 1 for a kick and 0 for breaking.
	 */
	public void actionSurCible(Entite outil, Point targetPoint) { 
		Entite objetACasser=null;
		Entite objetAKicker=null;
		if((ordreString.compareTo("commandmovement")==0))
		{
			message("You ask "+outil.getNomE()+" to go to "+targetPoint.getX()+" "+targetPoint.getY(),true,"green");
			message("Vous demandez à "+outil.getNom()+" d'aller en "+targetPoint.getX()+" "+targetPoint.getY(),false,"green");
				if(outil.getPeutParler()){
					message(outil.getNomE()+" says: Agree",true,"blue");
					message(outil.getNom()+" dit: D'accord",false,"blue");
				}
				else{
					message(outil.getNomE()+" seems to agree",true,"green");
					message(outil.getNom()+" semble d'accord",false,"green");
				}
			outil.setEntiteEntenduPOINT(targetPoint);
			testerCompteurRapidite();
		}			
		if((ordreString.compareTo("commandattack")==0))
		{
			// Looks for superclass 4 entities on the target cell. Several open a selector that
			// carries the commanded creature as the tool, a single one goes straight to
			// retourDeSelectionAuSol, and none gives a message.
			Vector vect=new Vector(chercheEntiteXY(4,0,null,(int)targetPoint.getX(),(int)targetPoint.getY()));
			if(vect.size()>1){panJeu.demandeSelecteur("#### Choisisser une victime #### (ESC: annuler)",
													  "#### Select a victim #### (ESC:cancel)",
													  vect,outil,null,null,true,false);
			}else if(vect.size()>0){
				retourDeSelectionAuSol((Entite)vect.elementAt(0),outil);
			}
			if(vect.size()==0){
				message("Il n'y a personne à attaquer",false,"green");
				message("There's nobody to attack here",true,"green");
			}
		}
		if((ordreString.compareTo("com")==0))
		{
			Vector vect=new Vector(chercheEntiteXY(4,0,null,(int)targetPoint.getX(),(int)targetPoint.getY()));
			if(vect.size()>1){panJeu.demandeSelecteur("#### Choisisser quelqu'un à qui parler #### (ESC: annuler)",
													  "#### Select someone to talk to #### (ESC:cancel)",
													  vect,null,null,null,true,false);
			}else if(vect.size()>0){
				monde.jeuPan.demandeSelectTalk_Trade((Entite)vect.elementAt(0)); 
			}
			if(vect.size()==0){
				message("Il n'y a personne à qui parler",false,"green");
				message("There's nobody to talk to",true,"green");
			}
		}
		
		// Drops the single item passed as the tool onto the target cell; an equipped item stays.
		if(ordreString.compareTo("directionaldrop")==0)
		{
			if(!outil.getEquiped()){
				message("Vous deposez: "+outil.getNom(),false,"green");
				message("You drop: "+outil.getNomE(),true,"green");
				monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].add(outil);
				outil.setCooX((int)targetPoint.getX());
				outil.setCooY((int)targetPoint.getY());
				equipementVect.remove(outil);
				monde.miseAJourResumeStatsPanel();
				monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/drop.wav","","");
				
				int ec=getVueInitiale();
				if(equipementVect.isEmpty()==false){
					Enumeration e = equipementVect.elements(); 
					Entite objet;
					while(e.hasMoreElements()){
						try{
							objet=(Entite)e.nextElement();
							if(objet.getAlume()&&objet.getEclairage()>=ec){ec=objet.getEclairage();}
						}catch(NoSuchElementException exc){}
					}	
				}
				setVue(ec);
				testerCompteurRapidite();
			}else{
				message("Impossible, cet objet est equipe",false,"green");
				message("You cant, it s equipped",true,"green");
			}
		}
		
		if(ordreString.compareTo("lancer")==0)
		{
			lancerObjet_CIBLEUR(outil,(int)targetPoint.getX(),(int)targetPoint.getY(),getCooX(),getCooY());
		}
		
		if(ordreString.compareTo("magicMissile")==0)
		{
			tirMagique_CIBLEUR(outil,(int)targetPoint.getX(),(int)targetPoint.getY(),getCooX(),getCooY());
		}
		
		if(ordreString.compareTo("activer")==0)
		{
			ArrayList listFiltres= new ArrayList();
			listFiltres.add(20);
			panJeu.demandeSelecteur("#### Choisisser quelque chose à activer #### (ESC: annuler)",
									"#### Select something to activate #### (ESC:cancel)",
									chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR((int)targetPoint.getX(),(int)targetPoint.getY()),null,listFiltres,null,true,false);
		}
		
		// These flags describe the target cell for the digging checks after the loop.
		boolean presenceMur=false;
		boolean presenceTrou=false;
		boolean presencePiege=false;
		int nbrDeTestRapidite=0;
		if(!monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].isEmpty()){
			for(int i=0;i<monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].size();i++){
				try{
						objetCible=(Entite) monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].get(i);
						// chercheEntiteBool scans the whole cell, so any class 30 or 140 on it
						// marks a wall on every pass, whatever objetCible is.
						if(chercheEntiteBool(0,30,null,(int)targetPoint.getX(),(int)targetPoint.getY())||chercheEntiteBool(0,140,null,(int)targetPoint.getX(),(int)targetPoint.getY())||objetCible.isObstacleId()){
							presenceMur=true;
						}
						if(objetCible.getModele().compareTo("trou")==0){
							presenceTrou=true;
						}
						// When digging, a trap other than a hole fires at its own position.
						if(objetCible.isClassId(90)&&objetCible.getModele().compareTo("trou")!=0){
							presencePiege=true;
							if(ordreString.compareTo("creuser")==0){
								objetCible.effetPiege(this, monde, objetCible.getCooX(), objetCible.getCooY());
							}
						}
						// Example: pieges 4, roll 3 and complexity 45 give -33, which is at or
						// below -30, so the trap fires at the character's position. Unlike the
						// inventory version, a roll of 2 matters only when the score is negative.
						if(ordreString.compareTo("trapUntrap")==0&&objetCible.getVisible()&&objetCible.isClassId(90))
							{
							if(objetCible.getCasse()!=true)
							{
								if(objetCible.getActifPiege()==true){
									message("Complexite "+objetCible.getComplexitePiege(),false,"green");
									message("Complexity "+objetCible.getComplexitePiege(),true,"green");
									int de=Resolution.roll();
									int result=de*pieges;
									int finalResult=result-objetCible.getComplexitePiege();
									message("Votre jet final "+finalResult,false,"green");
									message("Final roll "+finalResult,true,"green");
									if(finalResult>=0) {
										monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/unlock.wav","","");
										message("Vous le desactivez",false,"green");
										message("Successfull untrap",true,"green");
										objetCible.setActifPiege(false);
									}
									else{
										if(finalResult<=-30||de==2){
											message("Attention, il se declenche !",false,"red");
											message("It s triggered !",true,"red");
											objetCible.effetPiege(this, monde, getCooX(), getCooY());
										}
										else
										{
											monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/step4.wav","","");
											message("Rate",false,"green");
											message("Failure",true,"green");
										}
									}
								}
								else
								{
									message("Vous l activez",false,"green");
									message("You activate it",true,"green");
									objetCible.setActifPiege(true);
								}
							}
							else
							{
								message("Impossible c est casse",false,"green");
								message("You cant, it s broken",true,"green");
							}
							nbrDeTestRapidite=2;
						}
						// Lock picking applies to visible, lockable doors and containers, with the
						// picking tool chosen under apply.
						if(ordreString.compareTo("crocheter")==0&&objetCible.getVisible()&&objetCible.getVerrouillable()&&(objetCible.isClassId(140)||objetCible.isClassId(120)))
						{
							crocheterCible(outil,objetCible,(int)targetPoint.getX(),(int)targetPoint.getY());
						}
						// Opening works on any visible door or container, while closing works only
						// on lockable ones.
						if((ordreString.compareTo("open")==0||ordreString.compareTo("close")==0)&&objetCible.getVisible()&&(objetCible.isClassId(140)||objetCible.isClassId(120)))
						{
							if(ordreString.compareTo("open")==0) ouvertureGate(objetCible);
							if(ordreString.compareTo("close")==0&&objetCible.getVerrouillable()) fermetureGate(objetCible);
						}
					
						// Basic classes 10, 11 and 12, and entities already broken, cannot be
						// broken or kicked.
						if(ordreString.compareTo("casser")==0&&!objetCible.isClassId(10)&&!objetCible.isClassId(11)&&!objetCible.isClassId(12)&&!objetCible.getCasse())
						{
							//appel vers Monde a la fin de la boucle
							//on ne casse qu'un objet a la fois d'ou le marqueur
							objetACasser=objetCible;
							nbrDeTestRapidite=0;
						}
						
						if(ordreString.compareTo("kick")==0&&!objetCible.isClassId(10)&&!objetCible.isClassId(11)&&!objetCible.isClassId(12)&&!objetCible.getCasse())
						{
							//appel vers Monde a la fin de la boucle
							//on ne frappe qu'un objet a la fois d'ou le marqueur
							objetAKicker=objetCible;
							nbrDeTestRapidite=1;
						}
					
				}catch(NoSuchElementException exc){}
			}
		}
		
		// One break or kick per command, applied to the last entity the loop kept.
		if(ordreString.compareTo("casser")==0&&objetACasser!=null) monde.casserCible(outil, this, objetACasser, (int)targetPoint.getX(),(int)targetPoint.getY());
		if(ordreString.compareTo("kick")==0&&objetAKicker!=null) monde.kickerCible(this, objetAKicker, (int)targetPoint.getX(),(int)targetPoint.getY());
		
		if(nbrDeTestRapidite>0){
			for(int i=0;i<nbrDeTestRapidite;i++)
			{testerCompteurRapidite();}}
		
		if(ordreString.compareTo("creuser")==0&&presenceMur)
		{
			message("You'd better use a pick to break that obstacle...",true,"green");
			message("Il vaudrait mieux utiliser une pioche sur cet obstacle...",false,"green");
		}
		if(ordreString.compareTo("creuser")==0&&presenceTrou)
		{
			message("Il y a déjà un trou.",false,"green");
			message("A hole is already here.",true,"green");
		}
		if(ordreString.compareTo("creuser")==0&&presencePiege)
		{
			message("Ne creusez pas là, il y a un piège !",false,"red");
			message("Do not dig here, there is a trap !.",true,"red");
		}
		// Digging with nothing in the way. An occupied tombstone on a cell without class 159
		// releases a hostile skeleton named after the buried character and updates the saved
		// graveyard; an empty one is reported. Any tombstone or trap prevents the hole; otherwise
		// a hole trap is placed with complexity roll*piegesLvl.
		if(ordreString.compareTo("creuser")==0&&!presenceMur&&!presenceTrou&&!presencePiege)
		{
			boolean peutPlacer=true;
			monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/dig.wav","","");

			for(int i=0;i<monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].size();i++){
				try{
						objetCible=(Entite) monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].get(i);
						
						if(chercheEntiteBool(0,159,null,(int)targetPoint.getX(),(int)targetPoint.getY())!=true&&objetCible.getModele().compareTo("standardpierretombale")==0)
						{
							if(objetCible.getNomCadavre().compareTo("")!=0){
								UndeadCategory skel = new UndeadCategory(monde, false,"lesser skeleton", "Un squelette","A skeleton", false, "Creature", true,
										  "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
								skel.setCooX((int)targetPoint.getX());
								skel.setCooY((int)targetPoint.getY());
								skel.setNom(objetCible.getNomCadavre());
								skel.setNomE(objetCible.getNomCadavre());
								monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].add(skel);
								message("Vous déterrez "+objetCible.getNomCadavre(),false,"green");
								message("You unearth "+objetCible.getNomCadavre(),true,"green");
								Serialiseur.deterrer(monde,objetCible.getNomCadavre());
								objetCible.setNomCadavre("");
								skel.devientEnnemiDe(this,monde); 
								message(skel.getNom()+" dit: Comment osez vous troubler mon repos !",false,"blue");
								message(skel.getNom()+" say: How do you dare awake me !",true,"blue");
							}
							else
							{
								message(objetCible.getNom()+" est vide",false,"green");
								message(objetCible.getNomE()+" is empty",true,"green");
							}
							peutPlacer=false;
						}
						if(objetCible.getModele().compareTo("standardpierretombale")==0)peutPlacer=false;
						if(objetCible.isClassId(90)) {peutPlacer=false;}
						
					}catch(NoSuchElementException exc){}
				}
			if(peutPlacer) {
				monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].add(new Piege(monde,false,0,Resolution.roll()*piegesLvl,true,0,false,
						"trou", "Un trou","A hole", "Piege", true, "./images/pieges/trou.gif", "./sons/fall_down_level.wav"));
				message("You dig",true,"green");
				message("Vous creusez",false,"green");
			}
			// The tool wears by 50 plus indexTerrainZ on every dig, even when no hole is made. For
			// example, structure 120 at depth 0 goes to 70, then 20, then -30 and breaks on the
			// third dig; a broken tool that is the weapon is also unequipped.
			outil.setStructureMat(outil.getStructureMat()-50-indexTerrainZ);
			if(outil.getStructureMat()<=0)
			{
				outil.setCasse(monde,true);
				message("Your tool ("+outil.getNomE()+") is broken",true,"green");
				message("Votre outil ("+outil.getNom()+") est cassé",false,"green");
				if(outil==getArmeEquipe()) unequipArme();
			}
			// Digging ends any swimming state and costs five actions.
			setEstDansEau(false);
			setNagePeniblement(false);
			
			testerCompteurRapidite();
			testerCompteurRapidite();
			testerCompteurRapidite();
			testerCompteurRapidite();
			testerCompteurRapidite();
		 }
	}
	
	
	/**
	 * Both helpers only forward to monde, with the character as the source and its own cell as the
	 * start point.
	 */
	public void tirMagique_CIBLEUR(Entite outil,int dx, int dy, int x, int y)
	{
		monde.tirMagique_CIBLEUR(this,outil,dx,dy,x,y);
	}
	
	
	
	public void lancerObjet_CIBLEUR(Entite outil,int dx, int dy, int x, int y)
	{
		monde.lancerObjet_CIBLEUR(this,outil,dx,dy,x,y);
	}
	
	/**
	 * An equipped item cannot be removed. Otherwise vue is rebuilt from the remaining lit items
	 * and the stats panel is refreshed.
	 */
	public void removeDansEquip(Entite laSelection)
	{
		if(!laSelection.getEquiped()){
			equipementVect.remove(laSelection);
			
			int ec=getVueInitiale();
			if(equipementVect.isEmpty()==false){
				Enumeration e = equipementVect.elements(); 
				Entite objet;
				while(e.hasMoreElements()){
					try{
						objet=(Entite)e.nextElement();
						if(objet.getAlume()&&objet.getEclairage()>=ec){ec=objet.getEclairage();}
					}catch(NoSuchElementException exc){}
				}	
			}
			setVue(ec);
		
			monde.miseAJourResumeStatsPanel();
		}else{
			message("Impossible, cet objet est equipe",false,"green");
			message("You cant, it s equipped",true,"green");
		}
	}

	/**
	 * Opening an unlocked door or container plays its sound only if it was closed. A locked one
	 * plays a failure sound; when a pickingtools model item is carried, it also switches to apply
	 * and offers the tools. Both outcomes cost one action, and a broken target costs none.
	 */
	public void ouvertureGate(Entite gateTarget)
	{
		if(gateTarget.getCasse()!=true){
			if(gateTarget.getUnlocked())
			{
				if(gateTarget.getOuvert()!=true){monde.sonDistant(this,0,gateTarget.getCooX(),gateTarget.getCooY(),gateTarget.getSonOuverture(),"","");}
				gateTarget.setOuvert(true);
				message("Vous ouvrez : "+gateTarget.getNom(),false,"green");
				message("You open : "+gateTarget.getNomE(),true,"green");
				CasusBelli.testPossession(monde,gateTarget,this,false);

				// In loot mode, a container that is now open shows its content dialog directly.
				if(ordreString.compareTo("loot")==0&&gateTarget.isClassId(120)&&gateTarget.getOuvert()){
					panJeu.demandeGETDROP(monde, gateTarget);
				}
			}else{
				message(gateTarget.getNom()+" est verrouille",false,"green");
				message(gateTarget.getNomE()+" is locked",true,"green");
				
				
				monde.sonDistant(this, 0, gateTarget.getCooX(), gateTarget.getCooY(),"./sons/step4.wav","","");
				if(compteEntiteInventaire(0,0,"pickingtools")>0){
					ordreString="apply";
					ArrayList listFiltres= new ArrayList();
					listFiltres.add(72);
					panJeu.demandeSelecteur("#### Vous pouvez choisir un outil de crochetage #### (ESC: annuler)",
											"#### You can select a pickingtool #### (ESC:cancel)",
											equipementVect,null,listFiltres,null,false,false);
				}
			}
			testerCompteurRapidite();
			}
			else
			{
				message("Impossible "+gateTarget.getNom()+" est cassé.",false,"green");
				message("You cant, "+gateTarget.getNomE()+" is broken.",true,"green");
			}
		
	}
	
	/**
	 * Closing costs one action and plays the closing sound only if the target was open.
	 */
	public void fermetureGate(Entite gateTarget)
	{
			if(gateTarget.getCasse()!=true){
			if(gateTarget.getOuvert()){monde.sonDistant(this,0,gateTarget.getCooX(),gateTarget.getCooY(),gateTarget.getSonFermeture(),"","");}
			gateTarget.setOuvert(false);
			message("Vous fermez : "+gateTarget.getNom(),false,"green");
			message("You close : "+gateTarget.getNomE(),true,"green");
			testerCompteurRapidite();
		}
			else
			{
				message("Impossible "+gateTarget.getNom()+" est cassé.",false,"green");
				message("You cant, "+gateTarget.getNomE()+" is broken.",true,"green");
			}	
	}
	
	/**
	 * Locked: (crocheter + tool bonus) times a roll is compared with the lock complexity. A margin
	 * of -30 or worse damages the tool by complexity minus (crocheter + bonus + roll) minus the
	 * tool's resistance, when that is positive. Example: crocheter 5, bonus 2, roll 3 and
	 * complexity 60 give 21, a margin of -39, and damage 60 - 10 - resistance 20 = 30. Unlocked:
	 * only a closed target is relocked. Each attempt costs two actions.
	 */
	public void crocheterCible(Entite outil, Entite cible,int cx, int cy)
	{
		if(cible.getCasse()!=true){
			
			if(cible.getUnlocked()!=true)
			{
				int jet=Resolution.roll();
				if((crocheter+outil.getBonusCrochetage())*jet>=cible.getComplexiteSerrure()){
					cible.setUnlocked(true); 
					monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/unlock.wav","","");
					message("La serrure est deverrouillee",false,"green");
					message("You unlock it",true,"green");
				}
				if((crocheter+outil.getBonusCrochetage())*jet<cible.getComplexiteSerrure()){
					monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/step4.wav","","");
					message("La serrure resiste",false,"green");
					message("You fail to unlock it",true,"green");
				}
				if(((crocheter+outil.getBonusCrochetage())*jet)-cible.getComplexiteSerrure()<=-30)
				{
					int dom=cible.getComplexiteSerrure()-(crocheter+outil.getBonusCrochetage()+jet);
					dom=dom-outil.getResistanceMat();
					if(dom>0){
						outil.setStructureMat(outil.getStructureMat()-dom);
						message("Vous endommager vos outils de crochetage !",false,"green");
						message("You are damaging your picking tools!",true,"green");
						monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/equip.wav","","");
					}
				}
			}else{
				if(cible.getOuvert()!=true){
					monde.sonDistant(this,0,getCooX(),getCooY(),"./sons/unlock.wav","","");
					message("Vous reverrouillez la serrure",false,"green");
					message("You lock it",true,"green");
					cible.setUnlocked(false);
				}else{
					message("Fermez la d abord",false,"green");
					message("Please close it before",true,"green");
				}

			}
			testerCompteurRapidite();
			testerCompteurRapidite();
		}
		else{
			message("Impossible, c est casse.",false,"green");
			message("You cant, it s broken.",true,"green");
		}
	}

	/**
	 * Total experience needed for the next level, rebuilt by testExperience.
	 */
	private int xpNiveauSuivant=0;

	/**
	 * Gains niveau*50 experience, or 25 when the cause is level 0. The level is then rebuilt from
	 * total xp, with thresholds that grow by 300+50*level: 350, 750, 1200 and so on. Example: xp
	 * 800 passes 350 and 750, so level is 3. Each level gained gives 1 stat point, 5 skill points
	 * and 1 skill development, then pauses the game on the level up screen.
	 */
	public void testExperience(Entite cause)
	{
		int xpGagne=cause.getNiveau()*50;
		if(xpGagne==0) xpGagne=25;
		message("Vous gagnez "+xpGagne+" points d experience",false,"white");
		message("You earn "+xpGagne+" experience points",true,"white");
		setXp(getXp()+xpGagne);
			
		int level=1;
		xpNiveauSuivant=0;
		int increment=0;
		// The loop runs until the threshold reaches xp, so xp exactly on a threshold counts that
		// level as reached. With xp 0 it does not run and level stays 1.
		while(xpNiveauSuivant<xp){
			increment=300+(level*50);
			xpNiveauSuivant=xpNiveauSuivant+increment;
			if(xp>=xpNiveauSuivant) level++;
		}
		
		//STATS
		int statPts=0;				
		int skillPts=0;
		int maxSkillDev=0;
		// Levels are never lost: niveau changes only when the computed level is higher.
		if(level>niveau)
		{
			if(monde.jeuPan.leJeu.sonsBol) new ThreadSon("./sons/drain.wav",0).start();
			statPts=1*(level-niveau);
			skillPts=5*(level-niveau);
			maxSkillDev=1*(level-niveau);
			niveau=level;
			imageEtMessage("./images/hallu_tiles/beer.gif","Vous passez au niveau "+niveau+" !",false,"white");
			imageEtMessage("./images/hallu_tiles/beer.gif","You rise to level "+niveau+" !",true,"white");
			monde.jeuPan.statPts=statPts;
			monde.jeuPan.skillPts=skillPts;
			monde.jeuPan.maxSkillDev=maxSkillDev;
			monde.jeuPan.mapInGamePan.off();
			monde.jeuPan.reinitLevelUpStats();//temp points et attributs
			monde.jeuPan.afficheLevelUpBol=true;
			monde.jeuPan.leJeu.pause=true;
			monde.jeuPan.repaint();
		}
		
	}//fin experience
	
	public void messageImage(String im,int pos){
		monde.jeuPan.messagesPanel.remplissageImage(im,pos);
		}
	/**
	 * The boolean chooses the language the line belongs to; the calls here pass true with English
	 * text and false with French. Each message also raises the round separator flag.
	 */
	public void message(String me,boolean l,String couleur){
		monde.jeuPan.messagesPanel.remplissageMessages(me,l,couleur);
		monde.afficherSeparateurRound=true;
		}
	
	public void imageEtMessage(String im,String me, boolean l, String couleur) {
		monde.jeuPan.messagesPanel.remplissageImage_et_Message(im,me,l,couleur);
		monde.afficherSeparateurRound=true;
		}
	
	/**
	 * Ground text is set only when its language flag matches the panel's language.
	 */
	public void messageOnGround(String me,boolean l){
		if(monde.jeuPan.lang==l){
			monde.jeuPan.terrainPanel.setOnGroundStr(me);
	}
	}
	
	// 0 = valeur defaut
	public int compteEntiteInventaire(int superClasse, int classe, String model) {
		// The criteria are exclusive: a nonzero superClasse is the only test, otherwise a nonzero
		// classe, otherwise model. 0 or null marks a criterion as unused, and only visible items
		// count.
		int nombre=0;
		
			if(equipementVect.isEmpty()==false){
				Enumeration e = equipementVect.elements(); 
				Entite objet;
				while(e.hasMoreElements()){
					
					try{
						objet=(Entite)e.nextElement();
						
						if(objet.getVisible()&&superClasse!=0)
						{
							if(objet.isSuperClasseId(superClasse)){
								nombre++;objetTrouveDansEquip=objet;
							}
						}
					
						else if(objet.getVisible()&&classe!=0){
							if(objet.isClassId(classe)){
								nombre++;objetTrouveDansEquip=objet;
							}			
						}
						else if(objet.getVisible()&&model!=null)
						{
							String strModele=objet.getModele();
							if(strModele.compareTo(model)==0){nombre++;objetTrouveDansEquip=objet;}
						}
					}catch(NoSuchElementException exc){}
				}	
			}
		return nombre;
	}//fin compteEntiteInventaire
	
	/**
	 * Sums the counts of the 3x3 block centred on x, y, own cell included. x-1, x+1, y-1 and y+1
	 * must all be valid grid indexes.
	 */
	public int chercheEntiteBoolAdjacentCOMPTE(int superClasse, int classe, String model, int x, int y) {
		//ne detecte pas les objets de l'equipement
		int nombre=0;
		nombre=chercheEntiteBoolCOMPTE(superClasse,classe,model,x-1,y)+
		chercheEntiteBoolCOMPTE(superClasse,classe,model,x-1,y-1)+
		chercheEntiteBoolCOMPTE(superClasse,classe,model,x,y-1)+
		chercheEntiteBoolCOMPTE(superClasse,classe,model,x+1,y-1)+
		chercheEntiteBoolCOMPTE(superClasse,classe,model,x+1,y)+
		chercheEntiteBoolCOMPTE(superClasse,classe,model,x+1,y+1)+
		chercheEntiteBoolCOMPTE(superClasse,classe,model,x,y+1)+
		chercheEntiteBoolCOMPTE(superClasse,classe,model,x-1,y+1)+
		chercheEntiteBoolCOMPTE(superClasse,classe,model,x,y);			
		return nombre;
	}//fin chercheEntiteBoolAdjacentCOMPTE
	
	/**
	 * Counts visible matches with the same exclusive criteria as compteEntiteInventaire, and moves
	 * xCible, yCible to this cell on each match.
	 */
	public int chercheEntiteBoolCOMPTE(int superClasse, int classe, String model, int x, int y) {
		
		//Il faut bien placer le marqueur xCible
		//chaque fois que la condition est verifiee
		//ne detecte pas les objets de l'equipement
		int nombre=0;
		if(!monde.grille[x][y].isEmpty()){
		for(int i=0;i<monde.grille[x][y].size();i++){
			try{
					Entite objet=(Entite) monde.grille[x][y].get(i);
					if(objet.getVisible()&&superClasse!=0)
					{
						if(objet.isSuperClasseId(superClasse)){
							nombre++;xCible=x;yCible=y;
						}
					}
					else if(objet.getVisible()&&classe!=0){
						if(objet.isClassId(classe)){
							nombre++;xCible=x;yCible=y;
						}
					}
					else if(objet.getVisible()&&model!=null)
					{
						String strModele=objet.getModele();
						if(strModele.compareTo(model)==0)
						{nombre++;xCible=x;yCible=y;}
					}
				}catch(NoSuchElementException exc){}
			}
		}
		return nombre;
	}//fin chercheEntiteBoolCOMPTE

/**
 * Returns on the first match and, unlike the counting searches, ignores visibility.
 */
public boolean chercheEntiteBool(int superClasse, int classe, String model, int x, int y) {
		
		//ne detecte pas les objets de l'equipement
		
		if(!monde.grille[x][y].isEmpty()){
		for(int i=0;i<monde.grille[x][y].size();i++){
			try{
					Entite objet=(Entite) monde.grille[x][y].get(i);
					if(superClasse!=0)
					{
						if(objet.isSuperClasseId(superClasse)){
							return true;
						}
					}
					else if(classe!=0){
						if(objet.isClassId(classe)){
							return true;
						}
					}
					else if(model!=null)
					{
						String strModele=objet.getModele();
						if(strModele.compareTo(model)==0)
						{return true;
						}
					}
				}catch(NoSuchElementException exc){}
			}
		}
		return false;
	}//fin chercheEntiteBool

	/**
	 * Collects every match on one cell, visible or not, with the same exclusive criteria.
	 */
	public ArrayList chercheEntiteXY(int superClasse, int classe, String model,int x, int y)
	{
		ArrayList listeTrouvesStr=new ArrayList();
		
		if(!monde.grille[x][y].isEmpty()){
			for(int i=0;i<monde.grille[x][y].size();i++){
				try{
						Entite objet=(Entite) monde.grille[x][y].get(i);
						if(superClasse!=0)
						{
							if(objet.isSuperClasseId(superClasse)){
								listeTrouvesStr.add(objet);
							}
						}
						else if(classe!=0){
							if(objet.isClassId(classe)){
								listeTrouvesStr.add(objet);
							}
						}
						else if(model!=null)
						{
							String strModele=objet.getModele();
							if(strModele.compareTo(model)==0)
							{
								listeTrouvesStr.add(objet);
							}
						}
					}catch(NoSuchElementException exc){}
				}
			}
			return listeTrouvesStr;
	}//fin chercheEntiteXY
	
	
	
	/**
	 * Collects everything on the cell except classes 10, 11, 12 and 150, as a Vector for the
	 * selectors. The ArrayList version below applies the same test.
	 */
	public Vector chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(int x, int y)
	{
		Vector listeTrouvesStr=new Vector();
		
		if(!monde.grille[x][y].isEmpty()){
			for(int i=0;i<monde.grille[x][y].size();i++){
				try{
						Entite objet=(Entite) monde.grille[x][y].get(i);
						if(!objet.isClassId(10)&&!objet.isClassId(11)&&!objet.isClassId(12)&&!objet.isClassId(150)){
							listeTrouvesStr.add(objet);
						}
					}catch(NoSuchElementException exc){}
				}
			}
			return listeTrouvesStr;
	}//fin chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR

	public ArrayList chercheEntiteXY_TOUT_SAUF_BASIQUES(int x, int y)
	{
		ArrayList listeTrouvesStr=new ArrayList();
		
		if(!monde.grille[x][y].isEmpty()){
			for(int i=0;i<monde.grille[x][y].size();i++){
				try{
						Entite objet=(Entite) monde.grille[x][y].get(i);
						if(!objet.isClassId(10)&&!objet.isClassId(11)&&!objet.isClassId(12)&&!objet.isClassId(150)){
							listeTrouvesStr.add(objet);
						}
					}catch(NoSuchElementException exc){}
				}
			}
			return listeTrouvesStr;
	}//fin chercheEntiteXY_TOUT_SAUF_BASIQUES
	
	/**
	 * Scans the fixed square 10 to 89 on both axes, whatever getTG returns, with the same
	 * exclusive criteria and no visibility test.
	 */
	public ArrayList chercheEntites(int superClasse, int classe, String model)
	{
		ArrayList listeTrouvesStr=new ArrayList();
		
		for(int x=10;x<=89;x++){
			for(int y=10;y<=89;y++){

		if(!monde.grille[x][y].isEmpty()){
			for(int i=0;i<monde.grille[x][y].size();i++){
				try{
						Entite objet=(Entite) monde.grille[x][y].get(i);
						if(superClasse!=0)
						{
							if(objet.isSuperClasseId(superClasse)){
								listeTrouvesStr.add(objet);
							}
						}
						else if(classe!=0){
							if(objet.isClassId(classe)){
								listeTrouvesStr.add(objet);
							}
						}
						else if(model!=null)
						{
							String strModele=objet.getModele();
							if(strModele.compareTo(model)==0)
							{
								listeTrouvesStr.add(objet);
							}
						}
					}catch(NoSuchElementException exc){}
				}
			}
		}
	}
		return listeTrouvesStr;
	}//fin chercheEntites
	
	
	
}//fin Personnage
