package valroNo;

import java.awt.Color;

/**
 * Arme de corps a corps. Le bonus passe au constructeur est le bonus magique : il s'ajoute au
 * bonus d'attaque du modele et compte dans le prix (Commerce).
 *
 * bonusAtk 1-6
 * poids 1-15
 */
public class Arme extends Entite
{
	/**
	 * Repart du meme modele puis recopie tout ce qui peut changer apres la construction
	 * (sauf equiped : le clone n'est tenu par personne).
	 */
	@Override
	public Arme cloneArme()
	{
		// The clone starts from the model defaults with a magic bonus of 0. Everything else comes
		// from recopieObjet.
		Arme leClone = new Arme(false, getModele(), getNom(), getNomE(), 0, getTypeObjet(), getVisible(), getTileStr()) ;

		recopieObjet(leClone) ;

		return leClone ;
	}

	public Arme(boolean casse, String modele, String nom, String nomE, int bonusMagique, String typeObjet, boolean visible, String tileStr)
	{
		super() ;
		// Class 70 is the id isClassId uses to recognise a weapon.
		setClassId(70) ;
		setCasse(null, casse) ;
		setModele(modele) ;
		setNom(nom) ;
		setNomE(nomE) ;
		setMagicBonus(bonusMagique) ;
		setTypeObjet(typeObjet) ;
		setVisible(visible) ;
		setTileStr(tileStr) ;

		setUseAsWeapon(true) ;

		// Valeurs par defaut (modele inconnu)
		int atk = 1 ;
		// These defaults stay when the modele matches none of the blocks below. compareTo is
		// case-sensitive, so "Dagger" gets them.
		setPoids(5) ;
		setResistanceMat(100) ;
		setStructureMat(100) ;
		setNiveau(1) ;
		setCharAscii(")") ;
		setColAscii(Color.lightGray) ;

		// Each block is a separate if, but the names differ, so at most one of them applies.
		if (modele.compareTo("fourche") == 0)
		{
			atk = 2 ;
			setPoids(6) ;
			setResistanceMat(50) ;// le manche est en bois
			setStructureMat(50) ;
			setNiveau(1) ;
			setColAscii(new Color(150,100,50)) ;
		}

		//armis nobilis
		if (modele.compareTo("longsword") == 0)
		{
			atk = 5 ;
			setPoids(8) ;
			setResistanceMat(200) ;
			setStructureMat(150) ;
			setNiveau(4) ;
		}

		//armis parvus
		if (modele.compareTo("dagger") == 0)
		{
			atk = 2 ;
			setPoids(2) ;
			setResistanceMat(200) ;
			setStructureMat(100) ;
			setNiveau(1) ;
		}

		//ARMIS ACERIS
		if (modele.compareTo("battleaxe") == 0)
		{
			atk = 6 ;
			setPoids(12) ;
			setResistanceMat(200) ;
			setStructureMat(150) ;
			setNiveau(5) ;
		}

		if (modele.compareTo("flail") == 0)
		{
			atk = 5 ;
			setPoids(10) ;
			setResistanceMat(200) ;
			setStructureMat(150) ;
			setNiveau(4) ;
		}

		//ARMIS MALLEUS
		if (modele.compareTo("warhammer") == 0)
		{
			atk = 5 ;
			setPoids(12) ;
			setResistanceMat(250) ;
			setStructureMat(200) ;
			setNiveau(4) ;
		}

		//ARMIS VULGARIS
		if (modele.compareTo("mace") == 0)
		{
			atk = 4 ;
			setPoids(8) ;
			setResistanceMat(250) ;
			setStructureMat(200) ;
			setNiveau(3) ;
		}

		//HASTA POLI
		if (modele.compareTo("polearm") == 0)
		{
			atk = 5 ;
			setPoids(15) ;
			setResistanceMat(150) ;
			setStructureMat(100) ;
			setNiveau(4) ;
		}

		if (modele.compareTo("quarterstaff") == 0)
		{
			atk = 2 ;
			setPoids(4) ;
			setResistanceMat(50) ;// bois
			setStructureMat(80) ;
			setNiveau(1) ;
			setColAscii(new Color(150,100,50)) ;
		}

		//PARVUS ACERIS
		if (modele.compareTo("shortaxe") == 0)
		{
			atk = 3 ;
			setPoids(5) ;
			setResistanceMat(200) ;
			setStructureMat(100) ;
			setNiveau(2) ;
		}

		//GLADIUS PARVUS
		if (modele.compareTo("shortsword") == 0)
		{
			atk = 3 ;
			setPoids(5) ;
			setResistanceMat(200) ;
			setStructureMat(100) ;
			setNiveau(2) ;
		}

		// le bonus magique s'ajoute a l'attaque de base du modele
		setBonusAtk(atk + bonusMagique) ;

		// Example: a dagger (base 2) with bonus 3 gets bonusAtk 5 and the names "nom +3". A zero
		// or negative bonus keeps the plain names, though a negative one still lowers the attack.
		if (bonusMagique > 0)
		{
			setTrueNames(nom + " +" + bonusMagique, nomE + " +" + bonusMagique) ;
		}
		else
		{
			setTrueNames(nom, nomE) ;
		}
	}
}
