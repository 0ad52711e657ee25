/*
 * Builds creatures that speak, count as sapiens, cannot handle items and treat every natural
 * terrain type as native, with stats chosen by a species branch. The constructor registers class
 * id 153 and a fixed enemy list, fills stats for "tentaclesphere" or "stellarlarva", and then
 * derives power from intelligence. cloneCthulianCategory copies state onto a placeholder instance.
 * effetNourriture poisons whoever eats one.
 */
package valroNo;

import java.awt.Color;

public class CthulianCategory extends Creature
{
 
	public CthulianCategory(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible, String tileStr, String tileStrMort, String cri)
	{
		super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);
		setClassId(153);
		// Hostile ones also get id 150, while 151, 152, 157 and 158 are enemies regardless of
		// hostility; 152 is the class id CritterCategory gives itself, so critters are always on
		// this list.
		if (hostiliteBol==true){getEnnemiHereditairesAL().add(150);}
		getEnnemiHereditairesAL().add(157); getEnnemiHereditairesAL().add(151);getEnnemiHereditairesAL().add(152);
		getEnnemiHereditairesAL().add(158);
		// Every natural terrain type from TypesStratMap counts as native, so no per-species
		// environment list is built as in the critter class.
		setPeutManipuler(false); setPeutParler(true); setSapiens(true); this.setNaturalEnvironnement(TypesStratMap.tousLesTypesNat());
		
		
		if (getEspece().compareTo("tentaclesphere")==0){
			setNiveau(30);setForce(14);setDexterite(14);setIntelligence(7);setConstitution(14);
			// tentaclesphere: constitution 14 gives 280 hit points, and intelligence 7 later gives
			// 14 power.
			setMaxHitPts(getConstitution()*20); setCurrentHitPts(getMaxHitPts());setVue(6);
			setRapidite(2);setPoids(300); setPrioriteInitiale(2);setPriorite(getPrioriteInitiale());miseAJourCREATURE();
			setCharAscii("C"); setColAscii(Color.green);
		}
		
		
		if (getEspece().compareTo("stellarlarva")==0){
			setNiveau(75);setForce(37);setDexterite(10);setIntelligence(10);setConstitution(37);
			setMaxHitPts(getConstitution()*20); setCurrentHitPts(getMaxHitPts());setVue(6);
			setRapidite(3);setPoids(5000); setPrioriteInitiale(2);setPriorite(getPrioriteInitiale());miseAJourCREATURE();
			setCharAscii("C"); setColAscii(Color.black);
			// Only stellarlarva gets spells, appended to the memorized list after the stat update;
			// a larva has 740 hit points and 20 power.
			getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
			getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
		}
		


		
		
		
		// Computed after the branches so each species gets intelligence times 2 power; a species
		// matching neither branch uses the intelligence left from Creature.
		this.setMaxPower(getIntelligence()*2);
		this.setCurrentPower(getMaxPower());
		
	}

	/**
	 * Field-by-field copy onto a placeholder; collections and equipped items are shared by
	 * reference with the source, but setEquipementVect gives the clone its own equipment list.
	 */
	public CthulianCategory cloneCthulianCategory()
	{
	
		// The placeholder species matches neither branch, so only the common setup runs, including
		// the full enemy list, before the copies overwrite fields.
		CthulianCategory leClone=new CthulianCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
		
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
		
		// Power is copied explicitly since the placeholder derived its own from its intelligence.
		leClone.setMaxPower(this.getMaxPower());
		leClone.setCurrentPower(this.getCurrentPower());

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
	 * Poisons any eater, not only the player: each meal adds 5 to poison damage and 1 to 100 to
	 * the duration, so both stack across meals, while the messages go only to monde.perso.
	 */
	public void effetNourriture (Entite mangeur, Monde monde)
	{if (mangeur==monde.perso){monde.message("C est immonde, vous vous sentez mal",false,"red");monde.message("Awful taste, you fell sick",true,"red");}
	mangeur.setDegatPoisonned(mangeur.getDegatPoisonned()+5); mangeur.setPoisonned(true);
	// Math.random() lies in [0,1), so multiplying by 100 and truncating gives 0 to 99, and adding
	// 1 makes the range 1 to 100: 0.427 gives 42, then 43.
	mangeur.setDureeEffetPoisonned(mangeur.getDureeEffetPoisonned()+((int)Math.abs(Math.random()*100)+1));
	}


}
