/*
 * Builds an animal creature that cannot speak or manipulate objects, with stats chosen by an exact
 * match on the species string: dog, sheep, piranha, evilfrog, wolf or warg. Each branch sets
 * environment codes, level, attributes, hit points from constitution, vision, speed, weight and
 * priority, recomputes derived values, then sets its glyph and colour. Power is derived from
 * intelligence after all branches. cloneAnimalCategory copies the fields onto a placeholder
 * instance, and effetNourriture lets an eater lower its hunger by the animal's weight.
 */
package valroNo;

import java.awt.Color;

public class AnimalCategory extends Creature
{
	//------------ CONSTRUCTEURS --------------------------------------------------
	public AnimalCategory(Monde monde, boolean mort,
	                      String espece, String nom, String nomE, boolean hostiliteBol,
	                      String typeObjet, boolean visible,
	                      String tileStr, String tileStrMort, String cri)
	{
		super(monde, mort,
		      espece, nom, nomE, hostiliteBol,
		      typeObjet, visible, tileStr, tileStrMort, cri);

		this.setClassId(151); // AnimalCategory
		this.setPeutManipuler(false);
		this.setPeutParler(false);
		this.setSapiens(false);

		// Hostile animals get 150 in their enemy list, and every animal then gets 159 on the next
		// step.
		if (hostiliteBol == true)
		{
			this.getEnnemiHereditairesAL().add(Integer.valueOf(150));
		}


		this.getEnnemiHereditairesAL().add(Integer.valueOf(159));



		// A species that matches no branch keeps the superclass stats, glyph and colour, but still
		// gets the power step at the end.
		if (this.getEspece().compareTo("dog") == 0)
		{
			this.getNaturalEnvironnement().add(Integer.valueOf(1));
			this.getNaturalEnvironnement().add(Integer.valueOf(2));
			this.getNaturalEnvironnement().add(Integer.valueOf(3));
			this.getNaturalEnvironnement().add(Integer.valueOf(5));

			this.setNiveau(1);
			this.setForce(3);
			this.setDexterite(6);
			this.setIntelligence(4);
			this.setConstitution(6);
			// [ne pas oublier de faire MaJ PV]

			this.setMaxHitPts(this.getConstitution() * 20);
			// Max hit points are constitution × 20, so a dog has 6 × 20 = 120 and starts at full
			// health.
			this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(5);
			this.setRapidite(1);
			this.setPoids(20);
			this.setPrioriteInitiale(1);
			this.setPriorite(this.getPrioriteInitiale());
			this.setVolant(false);

			// actualisation valeurs calcul
			this.miseAJourCREATURE();



			this.setCharAscii("d");
			this.setColAscii(Color.white);

			// 159 was already added for every animal above, so dogs (and wolves below) hold it
			// twice, and the list is not deduplicated here.
			this.getEnnemiHereditairesAL().add(Integer.valueOf(159));

		}


		if (this.getEspece().compareTo("sheep") == 0)
		{
			this.getNaturalEnvironnement().add(Integer.valueOf(1));
			this.getNaturalEnvironnement().add(Integer.valueOf(3));
			this.getNaturalEnvironnement().add(Integer.valueOf(5));

			this.setNiveau(0);
			this.setForce(1);
			this.setDexterite(1);
			this.setIntelligence(1);
			this.setConstitution(2);
			// [ne pas oublier de faire MaJ PV]

			this.setMaxHitPts(this.getConstitution() * 20);
			// Constitution 2 gives a sheep 40 hit points.
			this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(4);
			this.setRapidite(1);
			this.setPoids(20);
			this.setPrioriteInitiale(1);
			this.setPriorite(this.getPrioriteInitiale());

			// actualisation valeurs calcul
			this.miseAJourCREATURE();

			this.setCharAscii("a");
			this.setColAscii(Color.white);
		}


		if (this.getEspece().compareTo("piranha") == 0)
		{
			this.getNaturalEnvironnement().add(Integer.valueOf(6));
			this.getNaturalEnvironnement().add(Integer.valueOf(7));

			this.setNiveau(1);
			this.setForce(2);
			this.setDexterite(4);
			this.setIntelligence(1);
			this.setConstitution(2);
			// [ne pas oublier de faire MaJ PV]

			this.setMaxHitPts(this.getConstitution() * 20);
			this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(2);
			this.setRapidite(1);
			this.setPoids(1);
			this.setPrioriteInitiale(1);
			this.setPriorite(this.getPrioriteInitiale());

			// actualisation valeurs calcul
			this.miseAJourCREATURE();


			this.setCharAscii("p");
			this.setColAscii(new Color(92, 172, 238));


			// Piranhas are the only species made non-terrestrial here. Evilfrog below is aquatic
			// but keeps the superclass terrestrial flag.
			this.setAquatique(true);
			this.setTerrien(false);
		}

		if (this.getEspece().compareTo("evilfrog") == 0)
		{
			this.getNaturalEnvironnement().add(Integer.valueOf(2));
			this.getNaturalEnvironnement().add(Integer.valueOf(5));
			this.getNaturalEnvironnement().add(Integer.valueOf(7));

			this.setNiveau(4);
			this.setForce(7);
			this.setDexterite(6);
			this.setIntelligence(2);
			this.setConstitution(8);
			// [ne pas oublier de faire MaJ PV]

			this.setMaxHitPts(this.getConstitution() * 20);
			// Constitution 8 gives 160 hit points, the same as wolf and warg.
			this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(6);
			this.setRapidite(1);
			this.setPoids(50);
			this.setPrioriteInitiale(2);
			this.setPriorite(this.getPrioriteInitiale());

			// actualisation valeurs calcul
			this.miseAJourCREATURE();


			this.setCharAscii("f");
			this.setColAscii(Color.green);
			this.setAquatique(true);
		}


		if (this.getEspece().compareTo("wolf") == 0)
		{
			this.getNaturalEnvironnement().add(Integer.valueOf(1));
			this.getNaturalEnvironnement().add(Integer.valueOf(2));
			this.getNaturalEnvironnement().add(Integer.valueOf(3));
			this.getNaturalEnvironnement().add(Integer.valueOf(5));

			this.setNiveau(4);
			this.setForce(6);
			this.setDexterite(5);
			this.setIntelligence(4);
			this.setConstitution(8);
			// [ne pas oublier de faire MaJ PV]

			this.setMaxHitPts(this.getConstitution() * 20);
			this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(6);
			this.setRapidite(1);
			this.setPoids(50);
			this.setPrioriteInitiale(1);
			this.setPriorite(this.getPrioriteInitiale());

			// actualisation valeurs calcul
			this.miseAJourCREATURE();

			// Wolves and wargs add the species string "sheep" to their races list, matching the
			// sheep branch above.
			this.getRacesHereditairesAL().add("sheep");


			// Dog, wolf and warg all use "d" and differ only by colour: white, blue and black.
			this.setCharAscii("d");
			this.setColAscii(Color.blue);

			this.getEnnemiHereditairesAL().add(Integer.valueOf(159));
		}

		if (this.getEspece().compareTo("warg") == 0)
		{
			this.getNaturalEnvironnement().add(Integer.valueOf(1));
			this.getNaturalEnvironnement().add(Integer.valueOf(2));
			this.getNaturalEnvironnement().add(Integer.valueOf(3));
			this.getNaturalEnvironnement().add(Integer.valueOf(5));

			this.setNiveau(6);
			this.setForce(8);
			this.setDexterite(5);
			this.setIntelligence(3);
			this.setConstitution(8);
			// [ne pas oublier de faire MaJ PV]

			this.setMaxHitPts(this.getConstitution() * 20);
			this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(6);
			this.setRapidite(1);
			this.setPoids(50);
			// Wargs and evilfrogs start with priority 2; the other species start with 1.
			this.setPrioriteInitiale(2);
			this.setPriorite(this.getPrioriteInitiale());

			// actualisation valeurs calcul
			this.miseAJourCREATURE();

			this.getRacesHereditairesAL().add("sheep");


			this.setCharAscii("d");
			this.setColAscii(Color.black);
		}





		// MaJ dernière étape : pouvoir calculé depuis l'intelligence
		this.setMaxPower(this.getIntelligence() * 2);
		// Runs after the species branches, so it uses the species intelligence: a wolf with 4 gets
		// power 8, full at creation.
		this.setCurrentPower(this.getMaxPower());



	}
	//-----------------------------------------------------------------------------
	///FIN CONSTRUCTEURS/////////////////////////////////////////////////////////

	// méthode de CLONAGE
	@Override
	public AnimalCategory cloneAnimalCategory()
	{
		// The skeleton arguments are placeholders that are overwritten below, but their
		// constructor side effects, such as the hostile enemy 150 and the base 159, remain until
		// the lists are replaced. The lists are shared by reference with the original, but for
		// the equipment list, which setEquipementVect copies.
		AnimalCategory leClone = new AnimalCategory(monde, false,
		                                            "lesser skeleton", "Un squelette", "A skeleton", true,
		                                            "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
		// The monde passed to the placeholder is the reference this animal already holds, so the
		// clone belongs to the same world.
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

		leClone.setMaxPower(this.getMaxPower());

		leClone.setCurrentPower(this.getCurrentPower());


		leClone.setMort(this.getMort());

		// Species is copied after construction, so "lesser skeleton" only shapes the constructor
		// call, and the species branches are not rerun for the clone.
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

		// Attack and defence are copied as they are, and the clone does not rerun
		// miseAJourCREATURE.
		leClone.setBaseAtk(this.getBaseAtk());

		leClone.setBaseDef(this.getBaseDef());

		leClone.setMaxHitPts(this.getMaxHitPts());

		// Set after the maximum, copying the current value, so a wounded original yields an
		// equally wounded clone.
		leClone.setCurrentHitPts(this.getCurrentHitPts());


		leClone.setVue(this.getVue());

		leClone.setRapidite(this.getRapidite());

		leClone.setVolant(this.getVolant());

		leClone.setPoids(this.getPoids());

		leClone.setPrioriteInitiale(this.getPrioriteInitiale());

		leClone.setPriorite(this.getPriorite());

		leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());

		leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());

		leClone.setZoneAGarder(this.getZoneAGarder());

		leClone.setColAscii(this.getColAscii());

		// The glyph and colour are copied from the original, replacing whatever the placeholder
		// was given.
		leClone.setCharAscii(this.getCharAscii());

		leClone.setAquatique(this.getAquatique());

		leClone.setTerrien(this.getTerrien());

		return leClone;
	}

	@Override
	public void effetNourriture(Entite mangeur, Monde monde)
	{
		// le poids joue ici le rôle de valeur nutritive
		if (mangeur.getFaim() - this.getPoids() * 20 >= 0)
		{
			// Each unit of weight is worth 20 hunger points. A sheep of weight 20 removes 400, so
			// hunger 500 drops to 100, while hunger 300 takes the else branch and is set to 0
			// instead of going negative.
			mangeur.setFaim(mangeur.getFaim() - this.getPoids() * 20);
		}
		else
		{
			mangeur.setFaim(0);
		}
		// Messages are shown only when the eater is the player, once in French with false and once
		// in English with true.
		if (mangeur == monde.perso)
		{
			monde.message("Plutot gouteux...(diminution de " + (this.getPoids() * 20) + " points de faim)", false, "green");
			monde.message("Nice taste...(you lose " + (this.getPoids() * 20) + " hunger points)", true, "green");
		}
	}



}// fin AnimalCategory
