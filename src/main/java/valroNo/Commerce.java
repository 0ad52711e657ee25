package valroNo;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class Commerce {
	/**méthodes pour la gestion de l'économie et du commerce*/
	
	public static int getValueIdentify(Personnage perso, Entite objet){
		int val = getValueAchat(perso, objet);
		val = val/4;
		return val;
	}
	
	public static int getValueVente(Personnage perso, Entite objet){
		// For example, level 4 with magic bonus 1 gives 20+25=45. If broken, that becomes 15, and
		// a grimoire multiplies the result by 10.
		int valBase = (objet.getNiveau()*5) + (objet.getMagicBonus()*25);  //5PO par niveau
		if(objet.getCasse()){valBase = valBase/3;}  //3 fois moins chère si l'objet est cassé
		if(objet.getModele().compareTo("grimoire") == 0){valBase = valBase*10;}  //les grimoires sont très chers !!!
		
		// Adds twice the BARATIN level as a percentage of half the base. For example, base 100 at
		// level 10 gives 50*20/100=10, so the price is 110. A negative level is clamped to 0.
		int valMod = ((valBase/2)*(perso.getBaratinLvl()*2))/100;//la modification du prix par le niveau du perso en BARATIN
		if(valMod < 0){valMod = 0;}
		
		int val = valBase + valMod;
		if(val < valBase){val = valBase;} //règle Générale, ne rien vendre en dessous de ce prix !!!!!!!!!!!!!!!!!!!!!!!!!
	
		return val;
	}
	
	public static int getValueAchat(Personnage perso, Entite objet){
		// The purchase base is twice the sale base for the same object.
		int valBase = (objet.getNiveau()*10) + (objet.getMagicBonus()*50);  //10PO par niveau
		if(objet.getCasse()){valBase = valBase/3;}  //3 fois moins chère si l'objet est cassé
		if(objet.getModele().compareTo("grimoire") == 0){valBase = valBase*10;}  //les grimoires sont très chers !!!
		
		int valMod = ((valBase/2)*(perso.getBaratinLvl()*2))/100;//la modification du prix par le niveau du perso en BARATIN
		if(valMod < 0){valMod = 0;}
		
		// The discount stops at half the base, which is the sale base of the same object.
		int val = valBase - valMod;
		if(val < valBase/2){val = valBase/2;} //règle Générale, ne rien acheter en dessous de ce prix !!!!!!!!!!!!!!!!!!!!!!!!!
	
		return val;
	}
	
	public static void vendre(Personnage perso, Entite acheteur, Entite objet, Monde monde){
		/**on vend l'objet, si l'acheteur a suffisemment d'or, puis l'objet 
		 * passe dans le coffre de commerce de l'entité
		 * */
		
		int valeur = getValueVente(perso, objet);
		// getOrMarchand also merges the merchant's coins into a single Gold object as a side
		// effect.
		if(getOrMarchand(acheteur) >= valeur){//l'acheteur a suffisament d'or
			if(monde.jeuPan.leJeu.sonsBol){
				ThreadSon sonThread = new ThreadSon("./sons/gold.wav", 0);// le son est lancé (x%)
				sonThread.start();         ///le son est joué
			}
			// A negative amount debits the merchant.
			setOrMarchand(acheteur, (-1)*valeur);//on retire les pièces de la vente à l'entité
			perso.setOr(perso.getOr()+valeur);//le personnage a un peu plus de PO
			// The item is unequipped before removal so the character no longer wears or wields it.
			// Id 71 is armour; id 70, or 72 used as a weapon, goes through equiperUneArme.
			if(objet.getEquiped()){//l'objet est équipé au préalable
				if(objet.isClassId(71)){perso.equiperUneArmure(objet, false);}//armure déséquipé
				if(objet.isClassId(70) || (objet.isClassId(72) && objet.getUseAsWeapon()) ){perso.equiperUneArme(objet, false);}//arme déséquipé
			}
			perso.getEquipementVect().remove(objet);//l'objet est retiré au personnage
			objet.setIdentified(true);//l'objet est identifié
			acheteur.getCoffreCommerce().getContenu().add(objet); //l'entité acquiert un nouvel objet
			monde.message(acheteur.getNomE()+" say : Deal ! Do you want something else ?",true,"blue");
			monde.message(acheteur.getNom()+" dit: Marché conclu ! Vous désirez autre chose ?",false,"blue");
		}
		else{
			monde.message(acheteur.getNomE()+" say :Sorry, I don't have enough gold",true,"blue");
			monde.message(acheteur.getNom()+" dit: Désolé, je n'ai pas assez d'or sur moi",false,"blue");
		}
		monde.miseAJourResumeStatsPanel();
		monde.jeuPan.demandeSelectTalk_Trade(acheteur);//on lance le panel contenant les choix
	}
	
	public static void acheter(Personnage perso, Entite vendeur, Entite objet, Monde monde){
		/**on achète si le perso a suffisamment d'or*/
		int valeur = getValueAchat(perso, objet);
		if(perso.getOr() >= valeur){
			if(monde.jeuPan.leJeu.sonsBol){
				ThreadSon sonThread = new ThreadSon("./sons/gold.wav", 0);// le son est lancé (x%)
				sonThread.start();         ///le son est joué
			}
			//l'objet quitte le vendeur, l'or du vendeur augmente, l'or du joueur diminue, l'objet est posé sur la case du perso
			perso.setOr(perso.getOr()-valeur);//on enlève les pièces de l'achat au personnage
			setOrMarchand(vendeur, valeur);//le marchand a un peu plus de PO
			
			vendeur.getCoffreCommerce().getContenu().remove(objet);//l'objet est retiré au marchand
			// A bought item is placed on the ground at the player's cell, not in the player's
			// equipment.
			objet.setCooX(perso.getCooX());
			objet.setCooY(perso.getCooY());
			monde.grille[perso.getCooX()][perso.getCooY()].add(objet);//l'objet est ajouté à la case courante du perso
			
			monde.message(vendeur.getNomE()+" say : Deal ! Do you want something else ?",true,"blue");
			monde.message(vendeur.getNom()+" dit: Marché conclu ! Vous désirez autre chose ? (ACPLJMTLG)",false,"blue");
		}
		else{
			monde.message("#### You don't have enough gold !",true,"blue");
			monde.message("#### Vous n'avez pas assez d'or !",false,"blue");
		}
		monde.miseAJourResumeStatsPanel();
		monde.jeuPan.demandeSelectTalk_Trade(vendeur);//on lance le panel contenant les choix
	}
	
	/**
	 * Returns the merchant's total coin value. The merged Gold object is appended only when the
	 * total is above 0, so a merchant with no coins is left with no coin object.
	 */
	public static int getOrMarchand(Entite marchand){
		/**on analyse l'equipement du marchand pour tout rajouter en valeur de pièce*/
		int valeurCumul = 0;
		if (marchand.getEquipementVect().isEmpty() == false) {// si l'equipement n'est pas vide
			Enumeration e = marchand.getEquipementVect().elements();  //pour parcourir tous les elements du vecteur
			while (e.hasMoreElements()) {
				try{
					Entite objet = (Entite) e.nextElement();
					if(objet.isClassId(73)){//ID des pièces
						marchand.getEquipementVect().remove(objet);//l'objet est enlevé
						valeurCumul = valeurCumul + objet.getQuantiteOr();//la valeur est rajoutée
					}
				}catch(NoSuchElementException exc){}
			}
		}
		if(valeurCumul>0){//il y a de l'or
			Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true,"./images/special/gold.gif");
			gold.setQuantiteOr(valeurCumul);
			marchand.getEquipementVect().add(gold);//l'or regroupé est ajouté
		}
		return valeurCumul;
	}
	
	public static void setOrMarchand(Entite marchand, int orMod){
		/**on analyse l'equipement du marchand pour tout rajouter en valeur de pièce
		 * puis on modifie le nombre de pièces de l'entité*/
		int valeur = 0;
		Entite objet = new Entite();
		// After merging, at most one coin object remains, and it is last. The loop therefore
		// leaves objet on that object whenever valeur is above 0.
		getOrMarchand(marchand);//regroupe l'or du marchand en un seul objet placé en fin d'equipement
		if (marchand.getEquipementVect().isEmpty() == false) {// si l'equipement n'est pas vide
			Enumeration e = marchand.getEquipementVect().elements();  //pour parcourir tous les elements du vecteur
			while (e.hasMoreElements()) {
				try{
					objet = (Entite) e.nextElement();
					if(objet.isClassId(73)){//ID des pièces
						valeur = objet.getQuantiteOr();
					}
				}catch(NoSuchElementException exc){}
			}
		}
		if(valeur>0){
			objet.setQuantiteOr(objet.getQuantiteOr()+orMod);
		}
		// A merchant with no coins receives a new coin object holding orMod.
		if(valeur==0){
			Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true,"./images/special/gold.gif");
			gold.setQuantiteOr(orMod);
			marchand.getEquipementVect().add(gold);//l'or est ajouté
		}
	}

	@SuppressWarnings("static-access")
	public static void identify(Personnage perso, Entite vendeur, Entite objet, Monde monde){
		/**on identifie si le perso a suffisamment d'or*/
		int valeur = getValueIdentify(perso, objet);
		// Payment happens only for an unidentified item, so asking again for an identified one
		// costs nothing.
		if(perso.getOr() >= valeur && objet.getIdentified() == false){
			//l'objet n'est pas identifié, l'objet est identifié, le joueur paye
			if(monde.jeuPan.leJeu.sonsBol){
				ThreadSon sonThread = new ThreadSon("./sons/gold.wav", 0);// le son est lancé (x%)
				sonThread.start();         ///le son est joué
			}
			perso.setOr(perso.getOr()-valeur);//on enlève les pièces au personnage
			setOrMarchand(vendeur, valeur);//le marchand a un peu plus de PO
			objet.setIdentified(true);//on identifie l'objet
			monde.message(objet.getTrueNameE()+" is identified now",true,"green");
			monde.message(objet.getTrueName()+" est maintenant identifié",false,"green");
		}
		else if(objet.getIdentified() == true){
			monde.message(objet.getTrueNameE()+" is already identified",true,"green");
			monde.message(objet.getTrueName()+" est déjà identifié",false,"green");
		}
		else if(perso.getOr() < valeur && objet.getIdentified() == false){
			monde.message("#### You don't have enough gold !",true,"blue");
			monde.message("#### Vous n'avez pas assez d'or !",false,"blue");
		}
		monde.miseAJourResumeStatsPanel();
		monde.jeuPan.demandeSelectTalk_Trade(vendeur);//on lance le panel contenant les choix
	}

}
