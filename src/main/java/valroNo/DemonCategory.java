/*
 * Builds demons, which have night vision, can handle items and speak, count as sapiens, and treat
 * every natural terrain type as native. The constructor registers class id 154 with a fixed enemy
 * list. Only the "balrog" species gets stats, spells and gold, and power is derived from
 * intelligence afterwards. cloneDemonCategory copies state onto a placeholder instance, and
 * effetNourriture reduces the eater's hunger according to the demon's weight.
 */
package valroNo;

import java.awt.Color;

public class DemonCategory extends Creature
{
 
	public DemonCategory(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible, String tileStr, String tileStrMort, String cri)
	{
		super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);
		setClassId(154);
		// Hostile demons also get 150, while 151, 152, 158, 161, 163 and 164 are always enemies,
		// 152 being the class id CritterCategory uses.
		if (hostiliteBol==true){getEnnemiHereditairesAL().add(150);}
		getEnnemiHereditairesAL().add(151); 	getEnnemiHereditairesAL().add(152);		getEnnemiHereditairesAL().add(158);
		getEnnemiHereditairesAL().add(161);		getEnnemiHereditairesAL().add(163);		getEnnemiHereditairesAL().add(164);
		setNightvision(true); setPeutManipuler(true); setPeutParler(true); setSapiens(true); setNaturalEnvironnement(TypesStratMap.tousLesTypesNat());

		if (getEspece().compareTo("balrog")==0){
				setNiveau(100);setForce(37);setDexterite(27);setIntelligence(15);setConstitution(40);
				// Balrog: constitution 40 gives 800 hit points, and intelligence 15 later gives 30
				// power.
				setMaxHitPts(getConstitution()*20);  setCurrentHitPts(getMaxHitPts());setVue(6);setRapidite(2);
				setPoids(5000);  setPrioriteInitiale(2);setPriorite(getPrioriteInitiale());setVolant(true);miseAJourCREATURE();
				// generateGold(250) runs only for the balrog, after its stats are set; other
				// species get none from this constructor.
				setCharAscii("E");  setColAscii(Color.red); generateGold(250);
				getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
				getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
		}

		// Runs after the branch so a balrog gets 30 power; any other species uses the intelligence
		// left from Creature.
		this.setMaxPower(getIntelligence()*2);
		this.setCurrentPower(getMaxPower());
		
	}

	/**
	 * Field-by-field copy onto a placeholder; collections and equipped items are shared by
	 * reference with the source, but setEquipementVect gives the clone its own equipment list.
	 */
	public DemonCategory cloneDemonCategory()
	{
	
		// The placeholder species is not "balrog", so no gold or spells are added before the
		// copies overwrite the fields.
		DemonCategory leClone=new DemonCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
		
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
		
		// Power is copied explicitly because the placeholder derived its own from its
		// intelligence.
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
		// Current hit points are copied after the maximum, so a wounded demon clones as equally
		// wounded.
		leClone.setCurrentHitPts(this.getCurrentHitPts());
		leClone.setVue(this.getVue());
		leClone.setRapidite(this.getRapidite());
		leClone.setVolant(this.getVolant());
		leClone.setPoids(this.getPoids());
		leClone.setPrioriteInitiale(this.getPrioriteInitiale());
		leClone.setPriorite(this.getPriorite());
		leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
		leClone.setZoneAGarder(this.getZoneAGarder());
		leClone.setAquatique(this.getAquatique());
		leClone.setTerrien(this.getTerrien());
		leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
		

		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());
		
		return leClone;
	}
	
	/**
	 * Lowers hunger by 20 per unit of weight, floored at 0; a balrog weighs 5000, so it removes
	 * 100000 points and brings any smaller hunger to 0.
	 */
	public void effetNourriture (Entite mangeur, Monde monde)
	{
		if (mangeur.getFaim()-(20*getPoids())>=0)
		{mangeur.setFaim(mangeur.getFaim()-(20*getPoids()));}
		else {mangeur.setFaim(0);}
		// Only the player character, matched by reference, gets the messages; any eater loses
		// hunger.
		if (mangeur==monde.perso)
		{monde.message("Plutot gouteux...(diminution de "+20*getPoids()+" points de faim)",false,"green"); monde.message("Weird taste...(you lose "+20*getPoids()+" hunger points)",true,"green");}
	}


}
