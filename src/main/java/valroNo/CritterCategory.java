/*
 * Builds small creatures whose stats come from the species string passed to the constructor. After
 * the Creature super-constructor runs, the constructor sets class id 152 and marks the creature as
 * unable to handle items or speak. It adds an enemy entry if the creature is hostile, then lets
 * one species branch fill in environments, stats, speed, weight and map glyph, and finally derives
 * power from intelligence. cloneCritterCategory builds a throwaway instance and copies this one's
 * state onto it. effetNourriture applies the effect of eating this creature to whoever eats it.
 */
package valroNo;

import java.awt.Color;

public class CritterCategory extends Creature
{
 
	public CritterCategory(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible, String tileStr, String tileStrMort, String cri)
	{
		super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);
		setClassId(152);
		setPeutManipuler(false);
		setPeutParler(false);
		setSapiens(false);
		// A hostile critter gets 150 added to its hereditary enemy list, using the same id
		// numbering as setClassId (this class is 152); a non-hostile one gets nothing added here.
		if (hostiliteBol==true){getEnnemiHereditairesAL().add(150);}
		
		// natural environments are given as terrain type ids
		if (getEspece().compareTo("bat")==0){
			 getNaturalEnvironnement().add(1);	getNaturalEnvironnement().add(2);	getNaturalEnvironnement().add(3);
			 getNaturalEnvironnement().add(5);	getNaturalEnvironnement().add(7);
			setNiveau(1);setForce(2);setDexterite(7);setIntelligence(1);setConstitution(2);
			// Max hit points are constitution times 20 and are set before current hit points so
			// the creature starts at full health: a bat with constitution 2 gets 40.
			setMaxHitPts(getConstitution()*20); setCurrentHitPts(getMaxHitPts());setVue(6);
			// miseAJourCREATURE is called last in each branch, after level, stats, speed, weight
			// and priority are set, so it sees this species' values; current priority starts equal
			// to the initial priority.
			setRapidite(2);setPoids(3); setPrioriteInitiale(1);setPriorite(getPrioriteInitiale());setVolant(true);miseAJourCREATURE();
			setCharAscii("b"); setColAscii(Color.white);
		}
	
		if (getEspece().compareTo("rat")==0){
			 // Rats and bugs also list terrain type 4, which bats and giant bats do not.
			 getNaturalEnvironnement().add(1);	getNaturalEnvironnement().add(2);  getNaturalEnvironnement().add(4);
			 getNaturalEnvironnement().add(3);		getNaturalEnvironnement().add(5);	getNaturalEnvironnement().add(7);
			setNiveau(1);setForce(2);setDexterite(7);setIntelligence(1);setConstitution(2);
			setMaxHitPts(getConstitution()*20); setCurrentHitPts(getMaxHitPts());setVue(3);
			setRapidite(1);setPoids(3); setPrioriteInitiale(1);setPriorite(getPrioriteInitiale());miseAJourCREATURE();
			setCharAscii("r"); setColAscii(Color.white);
		}
		
		if (getEspece().compareTo("bug")==0){
			 getNaturalEnvironnement().add(1);	getNaturalEnvironnement().add(2);  getNaturalEnvironnement().add(4);
			 getNaturalEnvironnement().add(3);		getNaturalEnvironnement().add(5);	getNaturalEnvironnement().add(7);
			setNiveau(1);setForce(1);setDexterite(5);setIntelligence(1);setConstitution(2);
			setMaxHitPts(getConstitution()*20); setCurrentHitPts(getMaxHitPts());setVue(2);
			setRapidite(1);setPoids(1); setPrioriteInitiale(1);setPriorite(getPrioriteInitiale());miseAJourCREATURE();
			setCharAscii("b"); setColAscii(Color.white);
		}
		
		
		if (getEspece().compareTo("giantbat")==0){
			 getNaturalEnvironnement().add(1);	getNaturalEnvironnement().add(2);
			 getNaturalEnvironnement().add(3);		getNaturalEnvironnement().add(5);	getNaturalEnvironnement().add(7);
			// Giant bat: constitution 8 gives 160 hit points and intelligence 3 later gives 6
			// power.
			setNiveau(7);setForce(7);setDexterite(8);setIntelligence(3);setConstitution(8);
			setMaxHitPts(getConstitution()*20); setCurrentHitPts(getMaxHitPts());setVue(3);
			setRapidite(2);setPoids(25); setPrioriteInitiale(1);setPriorite(getPrioriteInitiale());setVolant(true);miseAJourCREATURE();
			setCharAscii("B"); setColAscii(Color.white);
		}
		
		
		if (getEspece().compareTo("escargotgeant")==0){
			 getNaturalEnvironnement().add(1);	getNaturalEnvironnement().add(2);
			 getNaturalEnvironnement().add(5);	getNaturalEnvironnement().add(7);
			// Constitution 13 gives 260 hit points; weight 200 means eating one removes 4000
			// hunger points in effetNourriture.
			setNiveau(10);setForce(10);setDexterite(5);setIntelligence(1);setConstitution(13);
			setMaxHitPts(getConstitution()*20); setCurrentHitPts(getMaxHitPts());setVue(5);
			setRapidite(1);setPoids(200); setPrioriteInitiale(1);setPriorite(getPrioriteInitiale());miseAJourCREATURE();
			setCharAscii("S"); setColAscii(Color.white);
			
		}
		

		
		
		
		// Runs after the species branch so power reflects its intelligence: bat, rat and bug have
		// intelligence 1 and get 2 power, and current power starts full.
		this.setMaxPower(getIntelligence()*2);
		this.setCurrentPower(getMaxPower());
		
	}

	/**
	 * The constructor arguments are placeholders; every relevant field is overwritten from this
	 * object below. Lists and equipped items are passed by reference, not copied, so both objects
	 * may share them; setEquipementVect gives the clone its own equipment list.
	 */
	public CritterCategory cloneCritterCategory()
	{
	
		// The placeholder arguments match none of this class's species branches, so the
		// constructor only does its common setup before the copies below replace the values.
		CritterCategory leClone=new CritterCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
		
		leClone.setNaturalEnvironnement(this.getNaturalEnvironnement());
		leClone.setPeutManipuler(this.getPeutManipuler());
		leClone.setPeutParler(this.getPeutParler());
		leClone.setSapiens(this.getSapiens());
		leClone.setMemSorts(this.getMemSorts());
		leClone.setArmureEquipe(this.getArmureEquipe());
		leClone.setArmeEquipe(this.getArmeEquipe());
		leClone.setEquipementVect(this.getEquipementVect());
		leClone.setPasseMuraille(this.getPasseMuraille());
		leClone.setRegenere(this.getRegenere());
		leClone.setNightvision(this.getNightvision());
		
		// Power is copied explicitly because the placeholder's constructor derived its own from
		// the placeholder's intelligence.
		leClone.setMaxPower(this.getMaxPower());
		leClone.setCurrentPower(this.getCurrentPower());

		// Copies mort too, so cloning a dead creature yields a dead clone even though the
		// placeholder was built alive.
		leClone.setMort(this.getMort());
		leClone.setEspece(this.getEspece());
		leClone.setNom(this.getNom());
		leClone.setNomE(this.getNomE());
		leClone.setHostilite(this.getHostilite());
		leClone.setTypeObjet(this.getTypeObjet());
		leClone.setVisible(this.getVisible());
		leClone.setTileStr(this.getTileStr());
		leClone.setTileStrMort(this.getTileStrMort());
		leClone.setCri(this.getCri());
		leClone.setNiveau(this.getNiveau());
		leClone.setForce(this.getForce());
		leClone.setDexterite(this.getDexterite());
		leClone.setIntelligence(this.getIntelligence());
		leClone.setConstitution(this.getConstitution());
		leClone.setBaseAtk(this.getBaseAtk());
		leClone.setBaseDef(this.getBaseDef());
		// Max and then current hit points are copied, so a wounded source yields an equally
		// wounded clone.
		leClone.setMaxHitPts(this.getMaxHitPts());
		leClone.setCurrentHitPts(this.getCurrentHitPts());
		leClone.setVue(this.getVue());
		leClone.setRapidite(this.getRapidite());
		leClone.setVolant(this.getVolant());
		leClone.setPoids(this.getPoids());
		leClone.setPrioriteInitiale(this.getPrioriteInitiale());
		leClone.setPriorite(this.getPriorite());
		leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
		leClone.setZoneAGarder(this.getZoneAGarder());
		leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
		
		leClone.setAquatique(this.getAquatique());
		leClone.setTerrien(this.getTerrien());
		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());
		
		return leClone;
	}
	
	
	/**
	 * Lowers the eater's hunger by 20 per unit of this creature's weight, floored at 0: a rat
	 * (weight 3) removes 60, so hunger 50 becomes 0 rather than -10.
	 */
	public void effetNourriture (Entite mangeur,Monde monde)
	{
		if (mangeur.getFaim()-(20*getPoids())>=0)
		{mangeur.setFaim(mangeur.getFaim()-(20*getPoids()));}
		else {mangeur.setFaim(0);}
		// Only the player character, compared by reference with monde.perso, gets the French and
		// English messages; the hunger drop applies to any eater.
		if (mangeur==monde.perso)
		{monde.message("Ca a un gout bizarre...(diminution de "+20*getPoids()+" points de faim)",false,"green"); monde.message("Strange taste...(you lose "+20*getPoids()+" hunger points)",true,"green");}
	}


}
