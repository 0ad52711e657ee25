/*
 * Describes drinkable items and what they do when consumed. The constructor turns a model string
 * into a level, French and English true names, weight, material values and an ASCII look.
 * effetBoisson applies the matching effect to the entity that drinks the item, or that is hit by
 * it when thrown. The constructor and effetBoisson branch on the same model strings, so a new
 * potion needs a block in each. Effects change the drinker's counters for hit points, power,
 * poison, hallucination, confusion, speed and slowness, and write paired French and English lines
 * to the message panel. They also use the world's grid to remove the item or, for the fountain, to
 * add a creature.
 */
package valroNo;

import java.awt.Color;

/**
 * Cette classe cree et decrit les objets de type boisson.
 */
public class Boisson extends Comestible {
	/**
	 * Clone un comestible et cree un objet de type Boisson
	 */
	@Override
	public Boisson cloneBoisson() {
		// The fixed model and names passed here matter only until the setters below overwrite
		// them. The constructor's level and true names for a major mana potion are replaced, and
		// so is the model itself. The class id 80 comes from the constructor. The grid coordinates
		// are not among the fields copied here.
		Boisson leClone = new Boisson(false, "majormanapotion", "potion",
				"potion", "Comestible", true, "./images/comestible/potionrouge.gif");
		/**
		 * on clone les infos de Elements
		 */
		leClone.setStructureMat(this.getStructureMat());
		leClone.setResistanceMat(this.getResistanceMat());
		leClone.setPoids(this.getPoids());
		leClone.setNiveau(this.getNiveau());
		// True names are copied as a pair, French first and English second, in the same order the
		// constructor uses when it sets them.
		leClone.setTrueNames(this.getTrueName(), this.getTrueNameE());
		// Copied so that the clone carries the original's identified state rather than whatever
		// the constructor left.
		leClone.setIdentified(this.getIdentified());
		leClone.setNom(this.getNom());
		leClone.setNomE(this.getNomE());
		// The first argument is passed as null; only the second, the original's own value, comes
		// from this object.
		leClone.setCasse(null, this.getCasse());
		// This line must stay. effetBoisson picks the effect from getModele, so without it every
		// clone would act as a major mana potion whatever it was cloned from.
		leClone.setModele(this.getModele());
		leClone.setTypeObjet(this.getTypeObjet());
		leClone.setVisible(this.getVisible());
		leClone.setTileStr(this.getTileStr());
		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());
		return leClone;
	}

	/**
	 * on cree un objet de type boisson. Les valeurs dependent du modele.
	 */
	public Boisson(boolean casse, String modele, String nom, String nomE,
			String typeObjet, boolean visible, String tileStr) {

		// The superclass call runs first. Structure, resistance and weight are then set right
		// after it, so those lines must stay below this call or they would be overwritten.
		super(casse, modele, nom, nomE, typeObjet, visible, tileStr);
		// Class id 80 identifies drinks. effetBoisson, by contrast, tests the drinker against id
		// 150, which its own comments treat as the player character.
		setClassId(80); // identifiant d'objet de type boisson
		// These three values are defaults for every drink. The fountain block at the end of the
		// constructor replaces all of them.
		setStructureMat(1); // structure materielle
		setResistanceMat(5); // resistance materielle

		setPoids(1); // poids en unite de base

		// compareTo returning 0 means an exact, case-sensitive match. The blocks are independent
		// ifs on distinct strings, so at most one of them runs. A model that matches none gets no
		// level, true names or ASCII look from this constructor.
		if (modele.compareTo("hallucinationpotion") == 0) { // potion
															// d'hallucination
			this.setNiveau(5);
			this.setTrueNames("Potion d'Hallucination",
					"Potion of Hallucination");
			this.setCharAscii("!"); // caract pour apparaitre dans la zone de
									// jeu en mode ASCII
			this.setColAscii(Color.white); // et sa couleur.
		}

		// Confusion is the only drink at level 7. Every other drink here uses level 1, 5 or 10.
		if (modele.compareTo("confusionpotion") == 0) { // potion de confusion
			this.setNiveau(7);
			this.setTrueNames("Potion de Confusion", "Potion of Confusion");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		// Mana and healing potions share one tier scheme: lesser is level 1, medium is 5 and major
		// is 10. effetBoisson pairs these tiers with restores of 25, 50 and 75 percent of the
		// maximum.
		if (modele.compareTo("lessermanapotion") == 0) { // lesser mana potion
			this.setNiveau(1);
			this.setTrueNames("Potion de mana mineur", "Minor mana potion");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		if (modele.compareTo("mediummanapotion") == 0) { // medium mana potion
			this.setNiveau(5);
			this.setTrueNames("Potion de mana medium", "Medium mana potion");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		if (modele.compareTo("majormanapotion") == 0) { // major mana potion
			this.setNiveau(10);
			this.setTrueNames("Potion de mana majeur", "Major mana potion");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if (modele.compareTo("lesserhealingpotion") == 0) { // lesser healing
															// potion
			this.setNiveau(1);
			this.setTrueNames("Potion de soin mineur", "Minor healing potion");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		if (modele.compareTo("mediumhealingpotion") == 0) { // medium healing
															// potion
			this.setNiveau(5);
			this.setTrueNames("Potion de soin medium", "Medium healing potion");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		if (modele.compareTo("majorhealingpotion") == 0) { // major healing
															// potion
			this.setNiveau(10);
			this.setTrueNames("Potion de soin majeur", "Major healing potion");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		// Poison tiers follow the same levels. effetBoisson adds 5, 10 or 20 poison damage when
		// drunk, and 2, 5 or 10 when thrown.
		if (modele.compareTo("lesserpoison") == 0) { // lesser poison
			this.setNiveau(1);
			this.setTrueNames("Poison mineur", "Lesser poison");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		if (modele.compareTo("mediumpoison") == 0) { // medium poison
			this.setNiveau(5);
			this.setTrueNames("Poison moyen", "Medium poison");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		if (modele.compareTo("majorpoison") == 0) { // major poison
			this.setNiveau(10);
			this.setTrueNames("Poison majeur", "Major poison");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		// Speed and slowness potions are both level 5. effetBoisson applies them only when the
		// drinker is the character.
		if (modele.compareTo("speedpotion") == 0) { // potion de vitesse
			this.setNiveau(5);
			this.setTrueNames("Potion de vitesse", "Potion of Speed");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		if (modele.compareTo("slowpotion") == 0) { // potion de ralentissement
			this.setNiveau(5);
			this.setTrueNames("Potion de ralentissement",
					"Potion of deceleration");
			this.setCharAscii("!");
			this.setColAscii(Color.white);
		}

		// The fountain is the only drink with its own weight, its own material values and a blue
		// colour. effetBoisson never removes it in its final step; it leaves the grid only in its
		// disappearing case.
		if (modele.compareTo("fountain") == 0) { // Une fontaine magique
			this.setNiveau(5);
			this.setPoids(100000);
			this.setStructureMat(100);
			this.setResistanceMat(50);
			this.setTrueNames("Fontaine magique", "Magic fountain");
			this.setCharAscii("!");
			this.setColAscii(Color.blue);
		}

	}

	/**
	 * decrit les consequence de l'absorption d'une Boisson par une entite
	 */
	@Override
	public void effetBoisson(Entite buveur, Monde monde, boolean lance) {

		if (buveur.isClassId(150)) {
		}// l entite est le perso

		/**********************************************************************************************************************/
		if (this.getModele().compareTo("hallucinationpotion") == 0) { // potion
																		// d'hallucination
			if (buveur.isClassId(150)) { // le personnage
				// For the character (class id 150) the messages are always shown, written in the
				// first person. Each message is sent twice, with false for the French text and
				// true for the English one.
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"Vous avez des hallucinations !!!", false, "red");
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",
						true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"You have hallucinations", true, "red");
			} else {
				// Another entity's drinking is reported only when that entity is in
				// monde.perso.entitesVuesAR. The effect further down is applied whether or not it
				// is seen.
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					// lance false means the entity drank the potion; true means the flask was
					// thrown and broke on it. That choice changes the wording here and, for the
					// restoring potions and poisons, lowers the strength.
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()
							+ " a des hallucinations", false, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()
							+ " have hallucinations", true, "green");
				}
			}

			// Hallucination stacks. Each dose adds 50 to 149 to whatever duration remains:
			// Math.random()*100 lies in [0,100), plus 50, truncated. A thrown dose is not reduced.
			buveur.setHallu(true);
			buveur.setDureeEffetHallu(buveur.getDureeEffetHallu()
					+ (int) ((Math.random() * 100 + 50)));
		} // fin de l'effet de la potion d'hallucination

		/**********************************************************************************************************************/
		if (this.getModele().compareTo("confusionpotion") == 0) { // potion de
																	// confusion
			if (buveur.isClassId(150)) { // le personnage
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"Vous vous sentez désorienté !!!", false, "red");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"You feel desoriented", true, "red");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()
							+ " est désorienté", false, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()
							+ " is desoriented", true, "green");
				}
			}

			// Confusion also adds to the remaining duration, here 1 to 100. It gets no reduction
			// when thrown.
			buveur.setConfused(true);
			buveur.setDureeEffetConfused(buveur.getDureeEffetConfused()
					+ (int) ((Math.random() * 100 + 1)));
		} // fin de l'effet de la potion de confusion

		/***************************************************************************************************************/
		if (this.getModele().compareTo("lessermanapotion") == 0) { // lesser
																	// mana
																	// potion
			int gainMana = (buveur.getMaxPower() * 25) / 100;
			// gainMana, computed just above in integer arithmetic, is 25 percent of max power
			// rounded down. For example, max power 30 gives 750 / 100 = 7. The messages report
			// this full value even when the flask was thrown and only half is applied below.
			if (buveur.isClassId(150)) { // le personnage
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"Vous recuperez " + gainMana + " pts de pouvoir !",
						false, "green");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "
						+ gainMana + " power points!", true, "green");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}

				}
			}
			// A thrown flask gives half the gain, using integer division: 7 / 2 = 3.
			if (lance == false) {
				buveur.setCurrentPower(buveur.getCurrentPower() + gainMana);
			} else {
				buveur.setCurrentPower(buveur.getCurrentPower() + gainMana / 2);
				// note: s'il est lance sur l'entite, il perd la moitie de son
				// efficacite.
			}

			// The clamp runs after the addition, so current power never ends above the maximum.
			// For example, current 28 of 30 with a gain of 7 reaches 35 and is cut back to 30.
			if (buveur.getCurrentPower() > buveur.getMaxPower()) {
				buveur.setCurrentPower(buveur.getMaxPower());
			}
		} // fin de l'effet de la lesser mana potion

		/******************************************************************************************************************/
		if (this.getModele().compareTo("mediummanapotion") == 0) { // medium
																	// mana
																	// potion
			int gainMana = (buveur.getMaxPower() * 50) / 100;
			// Same flow as the lesser potion, but at 50 percent: max power 30 gives 15, or 7 when
			// thrown.
			if (buveur.isClassId(150)) { // le personnage
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"Vous recuperez " + gainMana + " pts de pouvoir !",
						false, "green");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "
						+ gainMana + " power points!", true, "green");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}

				}
			}
			if (lance == false) {
				buveur.setCurrentPower(buveur.getCurrentPower() + gainMana);
			} else {
				buveur.setCurrentPower(buveur.getCurrentPower() + gainMana / 2);
				// note: s'il est lance sur l'entite, il perd la moitie de son
				// efficacite.
			}

			if (buveur.getCurrentPower() > buveur.getMaxPower()) {
				buveur.setCurrentPower(buveur.getMaxPower());
			}
		} // fin de l'effet de la medium mana potion

		/********************************************************************************************************************/
		if (this.getModele().compareTo("majormanapotion") == 0) { // major mana
																	// potion
			int gainMana = (buveur.getMaxPower() * 75) / 100;
			// At 75 percent, max power 30 gives 2250 / 100 = 22, or 11 when thrown, before the
			// clamp to max power.
			if (buveur.isClassId(150)) { // le personnage
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"Vous recuperez " + gainMana + " pts de pouvoir !",
						false, "green");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "
						+ gainMana + " power points!", true, "green");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}

				}
			}

			if (lance == false) {
				buveur.setCurrentPower(buveur.getCurrentPower() + gainMana);
			} else {
				buveur.setCurrentPower(buveur.getCurrentPower() + gainMana / 2);
				// note: s'il est lance sur l'entite, il perd la moitie de son
				// efficacite.
			}

			if (buveur.getCurrentPower() > buveur.getMaxPower()) {
				buveur.setCurrentPower(buveur.getMaxPower());
			}

		} // fin de l'effet de la major mana potion

		/***************************************************************************************************************/
		if (this.getModele().compareTo("lesserhealingpotion") == 0) { // lesser
																		// healing
																		// potion
			int gainVie = (buveur.getMaxHitPts() * 25) / 100;
			// gainVie is 25 percent of max hit points rounded down: 41 gives 1025 / 100 = 10, or 5
			// when thrown. As in the mana blocks, the character's message shows the undivided
			// value.
			if (buveur.isClassId(150)) { // le pesonnage
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"Vous recuperez " + gainVie + " pts de vie !", false,
						"green");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "
						+ gainVie + " hits points !", true, "green");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
					// The "feels better" line is written only for a seen entity whose getMort() is
					// false. It is checked before the hit points below are raised.
					if (buveur.getMort() == false) {
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()
								+ " semble aller mieux", false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()
								+ " feels better", true, "green");
					}

				}
			}
			// The gain is added first and clamped only afterwards, so a drunk potion can never
			// leave more than getMaxHitPts.
			if (lance == false) {
				buveur.setCurrentHitPts(buveur.getCurrentHitPts() + gainVie);
			} else {
				buveur.setCurrentHitPts(buveur.getCurrentHitPts() + gainVie / 2);
				// note : si envoyee sur l'entite, l'effet est reduit de
				// moitie...
			}

			// For example, 35 of 41 hit points plus 10 gives 45, which is cut back to 41.
			if (buveur.getCurrentHitPts() > buveur.getMaxHitPts()) {
				buveur.setCurrentHitPts(buveur.getMaxHitPts()); // le maxi est le
																// max !
			}

		} // fin de l'effet de la lesser healing potion

		/**********************************************************************************************************************/
		if (this.getModele().compareTo("mediumhealingpotion") == 0) { // medium
																		// healing
																		// potion
			int gainVie = (buveur.getMaxHitPts() * 50) / 100;
			// At 50 percent, max hit points 41 give 20, or 10 when thrown.
			if (buveur.isClassId(150)) { // le perso
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"Vous recuperez " + gainVie + " pts de vie !", false,
						"green");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "
						+ gainVie + " hits points !", true, "green");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
					if (buveur.getMort() == false) {
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()
								+ " semble aller mieux", false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()
								+ " feels better", true, "green");
					}

				}
			}
			if (lance == false) {
				buveur.setCurrentHitPts(buveur.getCurrentHitPts() + gainVie);
			} else {
				buveur.setCurrentHitPts(buveur.getCurrentHitPts() + gainVie / 2);
				// note : si envoyee sur l'entite, l'effet est reduit de
				// moitie...
			}

			if (buveur.getCurrentHitPts() > buveur.getMaxHitPts()) {
				buveur.setCurrentHitPts(buveur.getMaxHitPts()); // le maxi est le
																// max !
			}

		} // fin de l'effet de la medium healing potion

		/**********************************************************************************************************************/
		if (this.getModele().compareTo("majorhealingpotion") == 0) { // major
																		// healing
																		// potion
			int gainVie = (buveur.getMaxHitPts() * 75) / 100;
			// At 75 percent, max hit points 41 give 3075 / 100 = 30, or 15 when thrown.
			if (buveur.isClassId(150)) {
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"Vous recuperez " + gainVie + " pts de vie !", false,
						"green");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "
						+ gainVie + " hits points !", true, "green");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
					if (buveur.getMort() == false) {
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()
								+ " semble aller mieux", false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()
								+ " feels better", true, "green");
					}
				}
			}
			if (lance == false) {
				buveur.setCurrentHitPts(buveur.getCurrentHitPts() + gainVie);
			} else {
				buveur.setCurrentHitPts(buveur.getCurrentHitPts() + gainVie / 2);
				// note : si envoyee sur l'entite, l'effet est reduit de
				// moitie...
			}

			if (buveur.getCurrentHitPts() > buveur.getMaxHitPts()) {
				buveur.setCurrentHitPts(buveur.getMaxHitPts()); // le maxi est le
																// max !
			}

		} // fin de l'effet de la major healing potion

		/***********************************************************************************************************************/
		if (this.getModele().compareTo("lesserpoison") == 0) { // lesser poison
			// Unlike the restoring potions, the character's poison messages name no amount; the
			// second line is shown in red.
			if (buveur.isClassId(150)) {
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"C est du poison !!!", false, "red");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("Poison !!!",
						true, "red");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()
							+ " est empoisonne", false, "red");
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()
							+ " is poisonned", true, "red");
				}
			}

			// Poison damage accumulates in getDegatPoisonned across doses. Lesser poison adds 5
			// when drunk and 2 when thrown, so two drunk doses on an unpoisoned entity give 10.
			if (lance == false) {
				buveur.setDegatPoisonned(buveur.getDegatPoisonned() + 5);
			} else {
				buveur.setDegatPoisonned(buveur.getDegatPoisonned() + 2);
			}
			// The flag is set and the duration grows by 1 to 100 on top of any time left, so
			// repeated doses extend the poisoning rather than restart it.
			buveur.setPoisonned(true);
			buveur.setDureeEffetPoisonned(buveur.getDureeEffetPoisonned()
					+ (int) (Math.random() * 100 + 1));
		} // fin de l'effet de la lesser poison

		/***************************************************************************************************************/
		if (this.getModele().compareTo("mediumpoison") == 0) { // medium poison
			if (buveur.isClassId(150)) {
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"C est du poison !!!", false, "red");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("Poison !!!",
						true, "red");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()
							+ " est empoisonne", false, "red");
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()
							+ " is poisonned", true, "red");
				}
			}
			// Medium poison adds 10 damage when drunk and 5 when thrown.
			if (lance == false) {
				buveur.setDegatPoisonned(buveur.getDegatPoisonned() + 10);
			} else {
				buveur.setDegatPoisonned(buveur.getDegatPoisonned() + 5);
			}
			buveur.setPoisonned(true);
			buveur.setDureeEffetPoisonned(buveur.getDureeEffetPoisonned()
					+ (int) (Math.random() * 100 + 1));
		} // fin de l'effet de la medium poison

		/*****************************************************************************************************************/
		if (this.getModele().compareTo("majorpoison") == 0) { // major poison
			if (buveur.isClassId(150)) {
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
						false, "green");
				monde.jeuPan.messagesPanel.remplissageMessages(
						"C est du poison !!!", false, "red");
				monde.jeuPan.messagesPanel
						.remplissageMessages("You drink", true, "green");
				monde.jeuPan.messagesPanel.remplissageMessages("Poison !!!",
						true, "red");
			} else {
				if (monde.perso.entitesVuesAR.contains(buveur)) {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()
							+ " est empoisonne", false, "red");
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()
							+ " is poisonned", true, "red");
				}
			}
			// Major poison adds 20 damage when drunk and 10 when thrown.
			if (lance == false) {
				buveur.setDegatPoisonned(buveur.getDegatPoisonned() + 20);
			} else {
				buveur.setDegatPoisonned(buveur.getDegatPoisonned() + 10);
			}
			buveur.setPoisonned(true);
			buveur.setDureeEffetPoisonned(buveur.getDureeEffetPoisonned()
					+ (int) (Math.random() * 100 + 1));
		} // fin de l'effet de la major poison

		/*******************************************************************************************************************/
		if (buveur.isClassId(150)) { // le perso
			// Speed and slowness take effect only on the character. For any other drinker both
			// blocks are skipped, though the flask is still taken off the grid at the end of the
			// method.
			if (this.getModele().compareTo("speedpotion") == 0) {
				if (buveur.isClassId(150)) {
					monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
							false, "green");
					monde.jeuPan.messagesPanel
							.remplissageMessages(
									"Vous vous sentez plus rapide", false,
									"green");
					monde.jeuPan.messagesPanel
							.remplissageMessages("You drink", true, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"You haste !", true, "green");
				} else {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
				}
				// The speed factor and the speed duration that follows are set outright rather
				// than added to. A second potion therefore restarts the effect with fresh random
				// values instead of stacking.
				buveur.setRapidite((int) (Math.abs(Math.random() * 3) + 2));
				// un facteur de rapidite de 2,3 ou 4 quand le personnage est
				// speedy
				buveur.setDureeEffetSpeed((int) (Math.random() * 100 + 1));
				// la duree de l'effet (actif tant que la duree est superieure
				// a zero)
			} // fin de l'effet de la potion de vitesse

			if (this.getModele().compareTo("slowpotion") == 0) { // potion de
																	// ralentissement
				if (buveur.isClassId(150)) {
					monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
							false, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"Le temps defile a toute vitesse !", false, "red");
					monde.jeuPan.messagesPanel
							.remplissageMessages("You drink", true, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"You slow down...", true, "red");
				} else {
					if (lance == false) {
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNom() + " boit "
										+ this.getNom(), false, "green");
						monde.jeuPan.messagesPanel
								.remplissageMessages(buveur.getNomE()
										+ " drink " + this.getNomE(), true,
										"green");
					} else {
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom() + " se brise sur "
								+ buveur.getNom(), false, "green");
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE() + " hits "
								+ buveur.getNomE(), true, "green");
					}
				}
				// The slow duration, from 1 to 50, is used up right here. The loop calls
				// monde.tourMonde() once per unit and counts down, so the world runs that many
				// turns before this method returns. For example, a draw of 30 gives the rest of
				// the world 30 turns in a row.
				buveur.setDureeEffetSlow((int) (Math.random() * 50 + 1));
				// la duree de l'effet (actif tant que la duree est superieure
				// a zero)
				while (buveur.getDureeEffetSlow() > 0) {
					// le slow ne fait rien d'autre que de laisser le temps
					// s'ecouler plus longtemps
					monde.tourMonde();
					// This decrement is what ends the loop. tourMonde runs before it, so a
					// duration of 1 still produces one world turn.
					buveur.setDureeEffetSlow(buveur.getDureeEffetSlow() - 1);
				}
			} // fin de l'effet de la potion de ralentissement
		} // fin du test si buveur == perso

		/*******************************************************************************************************************/

		if (buveur.isClassId(150)) { // ce sera toujours le perso
			// Fountain effects apply only to the character. hazar is an integer from 1 to 100. The
			// five bands below are 1-20, 21-40, 41-60, 61-80 and 81-100, each holding 20 values,
			// so exactly one of them runs.
			if (this.getModele().compareTo("fountain") == 0) { // La fontaine
																// magique

				// tirage entre 1 et 100
				int hazar = (int) (Math.random() * 100 + 1);

				// Same as a drunk lesser poison: 5 damage plus 1 to 100 of added duration. These
				// two lines replace the usual "you drink" messages.
				if (hazar <= 20) { // 20% partie negative = du poison !
					monde.jeuPan.messagesPanel.remplissageMessages("Poison !",
							false, "red");
					monde.jeuPan.messagesPanel.remplissageMessages("Poison !",
							true, "red");
					buveur.setDegatPoisonned(buveur.getDegatPoisonned() + 5);
					buveur.setPoisonned(true);
					buveur.setDureeEffetPoisonned(buveur
							.getDureeEffetPoisonned()
							+ (int) (Math.random() * 100 + 1));
				} // fin du poison !

				if ((hazar > 20) && (hazar <= 40)) { // 20% partie positive
					// guerison !
					monde.jeuPan.messagesPanel.remplissageMessages(
							"Rafraichissant", false, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"Refreshing", true, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"Vous êtes soigné !", false, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"You are healed !", true, "green");

					// Full cure: hit points go to the maximum, and hallucination, confusion and
					// poison are cleared along with their damage and durations. Speed and slowness
					// values are left as they are.
					buveur.setCurrentHitPts(buveur.getMaxHitPts());
					buveur.setHallu(false);
					buveur.setConfused(false);
					buveur.setPoisonned(false);
					buveur.setDegatPoisonned(0);
					buveur.setDureeEffetPoisonned(0);
					buveur.setDureeEffetConfused(0);
					buveur.setDureeEffetHallu(0);
				} // fin partie positive

				if ((hazar > 40) && (hazar <= 60)) { // 20% partie neutre
					// la fontaine disparait avec un son de harpe
					monde.jeuPan.messagesPanel
							.remplissageMessages(
									"La fontaine disparait", false,
									"green");
					monde.jeuPan.messagesPanel
							.remplissageMessages(
									"The fountain disappears", true,
									"green");
					// The fountain is removed from the cell at the drinker's coordinates, while
					// the harp sound uses the fountain's own getCooX and getCooY. This band is the
					// only path that takes the fountain off the grid.
					monde.grille[buveur.getCooX()][buveur.getCooY()].remove(this);
					monde.sonDistant(this, 0, getCooX(), getCooY(), "./sons/harp.wav",
							"bruit de harpe", "harp sound");
				} // fin 60eme de la chance

				if ((hazar > 60) && (hazar <= 80)) { // 20% partie negative2
					// cree un elementaire d'eau
					ElementalCategory sk = new ElementalCategory(monde, false, "smallwaterelemental",
									"Un elementaire d eau", "A water elemental",
									true, "Creature", true,
									"./images/creatures/elemental/waterelemental.gif",
									"./images/creatures/corpse.gif",
									"./sons/waterel.wav");
					// The elemental's own coordinates and the grid cell it is added to must agree.
					// Both use the drinker's x plus one and the same y.
					sk.setCooX(buveur.getCooX()+1);
					sk.setCooY(buveur.getCooY());
					monde.grille[buveur.getCooX()+1][buveur.getCooY()].add(sk);
					monde.jeuPan.messagesPanel.remplissageMessages(
							"Une creature sort de la fontaine !", false, "red");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"A creature appears !", true, "red");
				} // fin 80eme de la chance

				// Same effect as the hallucination potion: the flag is set and 50 to 149 is added
				// to the remaining duration.
				if (hazar > 80) { // 20% partie negative 3

					monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",
							false, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"Vous avez des hallucinations !!!", false, "red");
					monde.jeuPan.messagesPanel
							.remplissageMessages("You drink", true, "green");
					monde.jeuPan.messagesPanel.remplissageMessages(
							"You have hallucinations", true, "red");

					buveur.setHallu(true);
					buveur.setDureeEffetHallu(buveur.getDureeEffetHallu()
							+ (int) ((Math.random() * 100 + 50)));
				} // fin 100eme de la chance

			} // fin test si le modele est une fontaine magique
		} // Fin de test si entite est perso

		// Every drink except the fountain is consumed here, removed from the cell at its own
		// coordinates. This happens whether it was drunk or thrown and whoever the drinker was,
		// including models that had no effect above.
		if (this.getModele().compareTo("fountain") != 0) // la fontaine
															// magique n'est
															// pas consommee
			monde.grille[this.getCooX()][this.getCooY()].remove(this);

	}// fin de la methode effetBoisson

}// fin de la classe
