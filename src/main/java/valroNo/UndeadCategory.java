/*
 * Defines the undead creature family. The constructor gives every undead shared traits and
 * hereditary enemies, then sets stats, look, gold and spells by exact species name, and finally
 * derives magic power from intelligence. cloneUndeadCategory copies a creature onto a freshly
 * built lesser skeleton. effetNourriture poisons whoever eats one and warns the eater when it is
 * the player.
 */
package valroNo;

import java.awt.Color;

//Class UndeadCategory
public class UndeadCategory extends Creature
  {
  /**
   * Species names other than the five handled below get only the shared traits and whatever stats
   * Creature already set.
   */
  public UndeadCategory(Monde world, boolean mort, String espece, String nom,
    String nomE, boolean hostiliteBol, String typeObjet, boolean visible,
      String tileStr, String tileStrMort, String cri)
    {
    super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,
          visible,tileStr,tileStrMort,cri);

    // 159 is this family's class id. The hereditary enemy list below holds other class ids: 150 is
    // added only for hostile instances, while the other five are always added.
    this.setClassId(159);
    //Ennemis inconditionnels
    //Entite
    if (hostiliteBol==true) this.getEnnemiHereditairesAL().add(Integer.valueOf(150));
    //AnnimalCategory
    this.getEnnemiHereditairesAL().add(Integer.valueOf(157));
    //MonsterCategory
    this.getEnnemiHereditairesAL().add(Integer.valueOf(151));
    //UndeadCategory
    this.getEnnemiHereditairesAL().add(Integer.valueOf(152));
    //ElementCategory
    this.getEnnemiHereditairesAL().add(Integer.valueOf(158));
    this.getEnnemiHereditairesAL().add(Integer.valueOf(161));

 		//Créature
		this.setNightvision(true);//vision nocturne
		this.setPeutManipuler(true);//a des mains
  	this.setPeutParler(false);//ne peut pas parler
  	this.setSapiens(false); //Une créature n'a aucune intelligence propre
    // Counts all natural terrain codes 1 to 7 as native.
    this.setNaturalEnvironnement(TypesStratMap.tousLesTypesNat());

  	//Stats
    if (this.getEspece().compareTo("lesser skeleton")==0)
      {
  		setNiveau(1);setForce(3);	setDexterite(6); setIntelligence(1); setConstitution(5);
  		// Maximum hit points are twenty per constitution point and start full: 5 constitution
  		// gives 100.
  		setMaxHitPts(this.getConstitution()*20); setCurrentHitPts(this.getMaxHitPts());
			// Current priority starts equal to the initial priority of 2.
			setVue(4); setRapidite(1); setPoids(10); this.setPrioriteInitiale(2);this.setPriorite(this.getPrioriteInitiale());
			setVolant(false);

  		miseAJourCREATURE();
			//Apparence
			setCharAscii("u");
      setColAscii(Color.white);
      
      this.generateGold(1);
      }

    if (this.getEspece().compareTo("lesser zombi")==0)
      {
  		setNiveau(1);setForce(3);	setDexterite(5); setIntelligence(1); setConstitution(6);
  		setMaxHitPts(this.getConstitution()*20); setCurrentHitPts(this.getMaxHitPts());
			setVue(5); setRapidite(1); setPoids(60); this.setPrioriteInitiale(2);this.setPriorite(this.getPrioriteInitiale());
			setVolant(false);

  		miseAJourCREATURE();
			//Apparence
			setCharAscii("u");
      setColAscii(Color.green);
      
      this.generateGold(1);
      }

		// The ghost undoes the shared hands trait, becomes sapiens, flies and passes through
		// walls; it is the only species here that calls no generateGold.
		if (this.getEspece().compareTo("lesser ghost")==0)
		  {
			this.setPeutManipuler(false);//n'a pas de mains
			this.setSapiens(true);
  		this.setNiveau(4);this.setForce(4);	this.setDexterite(8); this.setIntelligence(5); this.setConstitution(6);
  		this.setMaxHitPts(this.getConstitution()*20); this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(6); this.setRapidite(1); this.setPoids(5); this.setPrioriteInitiale(2);this.setPriorite(this.getPrioriteInitiale());
			this.setVolant(true);
			this.setPasseMuraille(true);
    	miseAJourCREATURE();
			this.setCharAscii("U");
      this.setColAscii(Color.green);
      //spells Known
      //SPELL HEALING
	  	this.getMemSorts().add(new Spell("healing","Soin","Healing",
	    	"./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
			}

    if (this.getEspece().compareTo("mummy")==0)
      {
  		setNiveau(10);setForce(9);	setDexterite(5); setIntelligence(3); setConstitution(12);
  		setMaxHitPts(this.getConstitution()*20); setCurrentHitPts(this.getMaxHitPts());
			setVue(3); setRapidite(1); setPoids(60); this.setPrioriteInitiale(2);this.setPriorite(this.getPrioriteInitiale());
			setVolant(false);this.setPasseMuraille(false);

  		miseAJourCREATURE();
			//Apparence
			setCharAscii("U");
      setColAscii(Color.white);
      
      this.generateGold(5);
      }

    // Constitution 19 gives 380 hit points; this species flies, generates 100 gold and knows both
    // healing and firebolt.
    if (this.getEspece().compareTo("undeaddragon")==0)
    		{
    		this.setSapiens(true);
  			setNiveau(30);setForce(17);	setDexterite(8); setIntelligence(5); setConstitution(19);
    		setMaxHitPts(this.getConstitution()*20); setCurrentHitPts(this.getMaxHitPts());
				setVue(6); setRapidite(1); setPoids(3000); this.setPrioriteInitiale(2);this.setPriorite(this.getPrioriteInitiale());
				setVolant(true);this.setPasseMuraille(false);
				miseAJourCREATURE();
			  //Apparence
				setCharAscii("U");
  	    setColAscii(Color.white);
  	    
  	    this.generateGold(100);
  	    
      //Spells Known
      //SPELL SOIN
	  	this.getMemSorts().add(new Spell("healing","Soin","Healing",
	    	"./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
	  	//SPELL TRAIT DE FEU
			this.getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt",
	    	"./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
	    }
		// Runs after the species blocks, so power uses the species intelligence: 5 gives 10 and 1
		// gives 2. Current power starts full.
		this.setMaxPower(this.getIntelligence()*2);
 		this.setCurrentPower(this.getMaxPower());
		}

	/**
	 * Builds a default skeleton and then copies every attribute from this creature. Collections
	 * such as spells and enemies are handed over as the same references, so the clone shares
	 * them; setEquipementVect gives it its own equipment list.
	 */
	public UndeadCategory cloneUndeadCategory()
  	{UndeadCategory leClone =new UndeadCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,
   		"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif",
			"./sons/gravel.wav");
  	//Monster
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
  	// Power is copied rather than recomputed, so the clone keeps the source's current and maximum
  	// values instead of the skeleton's.
  	leClone.setMaxPower(this.getMaxPower());
  	leClone.setCurrentPower(this.getCurrentPower());
  	//SpecimenCategory
  	leClone.setMort(this.getMort());
  	leClone.setEspece(this.getEspece());

  	//Entite
  	leClone.setNom(this.getNom());
  	leClone.setNomE(this.getNomE());
  	leClone.setHostilite(this.getHostilite());
  	leClone.setTypeObjet(this.getTypeObjet());
  	leClone.setVisible(this.getVisible());
  	leClone.setTileStr(this.getTileStr());
  	leClone.setTileStrMort(this.getTileStrMort());
  	leClone.setCri(this.getCri());
  	//Creature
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
  	
  	//EntiteCaractristiques
  	leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
  	leClone.setZoneAGarder(this.getZoneAGarder());
  	leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());

  	//EntiteAapparence
  	leClone.setColAscii(this.getColAscii());
  	leClone.setCharAscii(this.getCharAscii());
  	//EntiteGroundType
		leClone.setAquatique(this.getAquatique());
		leClone.setTerrien(this.getTerrien());
  	return leClone;
  	}
	/**
	 * Only the player gets the warning, shown once in French and once in English. The poison
	 * stacks: each meal raises damage by 5 and duration by a random 1 to 100.
	 */
	public void effetNourriture(Entite mangeur, Monde monde)
	  {
	  if (mangeur==monde.perso)
      {
      monde.message("C est immonde, vous vous sentez mal",false,"red");
      monde.message("You are a filthy person who feel very sick now",true,"red");
      }
		mangeur.setDegatPoisonned(mangeur.getDegatPoisonned()+5);
		mangeur.setPoisonned(true);
			// Math.random()*100 lies in [0,100), so the cast gives 0..99 and the result 1..100; a
			// duration of 10 and a roll of 37 gives 47.
			int pourc=(int) Math.abs(Math.random()*100)+1;
			mangeur.setDureeEffetPoisonned(mangeur.getDureeEffetPoisonned()+pourc);
		}
  }
