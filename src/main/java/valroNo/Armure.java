package valroNo;

import java.awt.Color;

/**
 * Armure. Le bonus passe au constructeur est le bonus magique : il s'ajoute au bonus de defense
 * du modele (une defense compte pour 10 points de degats evites par les pieges).
 *
 * bonusDef 1-5
 * poids 10-40
 */
public class Armure extends Entite
{
	/**
	 * Meme recopie que cloneArme.
	 */
	@Override
	public Armure cloneArmure()
	{
		Armure leClone = new Armure(false, getModele(), getNom(), getNomE(), 0, getTypeObjet(), getVisible(), getTileStr()) ;

		recopieObjet(leClone) ;

		return leClone ;
	}

	public Armure(boolean casse, String modele, String nom, String nomE, int bonusMagique, String typeObjet, boolean visible, String tileStr)
	{
		super() ;
		// Class 71 is the id isClassId uses to recognise an armour.
		setClassId(71) ;
		setCasse(null, casse) ;
		setModele(modele) ;
		setNom(nom) ;
		setNomE(nomE) ;
		setMagicBonus(bonusMagique) ;
		setTypeObjet(typeObjet) ;
		setVisible(visible) ;
		setTileStr(tileStr) ;

		setUseAsArmor(true) ;

		// Valeurs par defaut (modele inconnu)
		int def = 1 ;
		// Defaults for an unknown modele, including def 1. Model names are compared
		// case-sensitively.
		setPoids(10) ;
		setResistanceMat(50) ;
		setStructureMat(100) ;
		setNiveau(1) ;
		setCharAscii("[") ;
		setColAscii(Color.lightGray) ;

		if (modele.compareTo("softleather") == 0)
		{
			def = 1 ;
			setPoids(10) ;
			setResistanceMat(30) ;// cuir
			setStructureMat(100) ;
			setNiveau(1) ;
			setColAscii(new Color(150,100,50)) ;
		}

		if (modele.compareTo("hardleather") == 0)
		{
			def = 2 ;
			setPoids(15) ;
			setResistanceMat(50) ;
			setStructureMat(150) ;
			setNiveau(2) ;
			setColAscii(new Color(150,100,50)) ;
		}

		if (modele.compareTo("mail") == 0)
		{
			def = 3 ;
			setPoids(25) ;
			setResistanceMat(200) ;
			setStructureMat(200) ;
			setNiveau(4) ;
		}

		if (modele.compareTo("plate") == 0)
		{
			def = 5 ;
			setPoids(40) ;
			setResistanceMat(250) ;
			setStructureMat(300) ;
			setNiveau(6) ;
		}

		// le bonus magique s'ajoute a la defense de base du modele
		setBonusDef(def + bonusMagique) ;

		// Example: mail (base 3) with bonus 2 gets bonusDef 5 and the names "nom +2". A zero or
		// negative bonus keeps the plain names.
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
