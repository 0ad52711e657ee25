package valroNo;

import java.awt.Color;

/**
 * Outil : source de lumiere (torche, lanterne, chandelier), flasque d'huile, outils de crochetage,
 * pioche (casser), pelle (creuser), caillou (a lancer).
 * Le bonus passe au constructeur est le bonus magique ; il s'ajoute au bonus propre de l'outil
 * (attaque pour la pioche, crochetage pour les outils de crochetage).
 *
 * eclairage : rayon de vue en cases quand l'objet est allume
 * huile : tours d'eclairage (une unite brulee par tour)
 */
public class Outil extends Entite
{
	/**
	 * Repart du meme modele puis recopie tout ce qui peut changer apres la construction
	 * (sauf equiped : le clone n'est tenu par personne).
	 */
	@Override
	public Outil cloneOutil()
	{
		// The clone is built unbroken with bonus 0. The model defaults are then overwritten by the
		// copied state below, so the copies must come after construction.
		Outil leClone = new Outil(false, getModele(), getNom(), getNomE(), 0, getTypeObjet(), getVisible(), getTileStr()) ;

		recopieObjet(leClone) ;

		//propre aux outils
		leClone.setAlume(getAlume()) ;
		leClone.setHuile(getHuile()) ;
		leClone.setMaxHuile(getMaxHuile()) ;
		leClone.setEclairage(getEclairage()) ;
		leClone.setPeutEclairer(getPeutEclairer()) ;
		leClone.setPeutCasser(getPeutCasser()) ;
		leClone.setPeutCreuser(getPeutCreuser()) ;
		leClone.setPeutCrocheter(getPeutCrocheter()) ;
		leClone.setBonusCrochetage(getBonusCrochetage()) ;
		leClone.setMissileDmg(getMissileDmg()) ;

		return leClone ;
	}

	public Outil(boolean casse, String modele, String nom, String nomE, int bonusMagique, String typeObjet, boolean visible, String tileStr)
	{
		super() ;
		// Class 72 is what LookJPanel tests to show the attack bonus of tools.
		setClassId(72) ;
		setCasse(null, casse) ;
		setModele(modele) ;
		setNom(nom) ;
		setNomE(nomE) ;
		setMagicBonus(bonusMagique) ;
		setTypeObjet(typeObjet) ;
		setVisible(visible) ;
		setTileStr(tileStr) ;

		// Valeurs par defaut (modele inconnu) ; un outil neuf est eteint
		setPoids(2) ;
		setResistanceMat(50) ;
		setStructureMat(50) ;
		setNiveau(1) ;
		setCharAscii("(") ;
		setColAscii(Color.lightGray) ;

		//caillou : un simple objet a lancer
		if (modele.compareTo("rock") == 0)
		{
			setPoids(2) ;
			setResistanceMat(300) ;// comme la pierre
			setStructureMat(100) ;
			setMissileDmg(2) ;
			setNiveau(0) ;
			setCharAscii("`") ;
			setColAscii(Color.gray) ;
		}

		if (modele.compareTo("pickingtools") == 0)
		{
			setPeutCrocheter(true) ;
			// Example: magic bonus 1 gives a lock-picking bonus of 3.
			setBonusCrochetage(2 + bonusMagique) ;
			setPoids(1) ;
			setResistanceMat(100) ;
			setStructureMat(30) ;
			setNiveau(2) ;
		}

		if (modele.compareTo("pioche") == 0)
		{
			setPeutCasser(true) ;
			setUseAsWeapon(true) ;
			// Example: magic bonus 2 gives an attack bonus of 5.
			setBonusAtk(3 + bonusMagique) ;
			setPoids(8) ;
			setResistanceMat(200) ;
			setStructureMat(150) ;
			setNiveau(2) ;
		}

		if (modele.compareTo("pelle") == 0)
		{
			setPeutCreuser(true) ;
			setUseAsWeapon(true) ;
			setBonusAtk(2 + bonusMagique) ;
			setPoids(5) ;
			setResistanceMat(150) ;
			// chaque trou creuse use la pelle de 50 : une dizaine de trous
			setStructureMat(500) ;
			setNiveau(1) ;
		}

		if (modele.compareTo("torche") == 0)
		{
			setPeutEclairer(true) ;
			setEclairage(4) ;
			// At one unit burned per turn, a full torch lights for 500 turns.
			setHuile(500) ;
			setMaxHuile(500) ;
			// un baton de bois : se manie comme une arme de fortune
			setUseAsWeapon(true) ;
			setBonusAtk(1 + bonusMagique) ;
			setPoids(2) ;
			setResistanceMat(30) ;
			setStructureMat(30) ;
			setNiveau(1) ;
			setColAscii(Color.orange) ;
		}

		if (modele.compareTo("chandelier") == 0)
		{
			setPeutEclairer(true) ;
			setEclairage(3) ;
			setHuile(1000) ;
			setMaxHuile(1000) ;
			setPoids(3) ;
			setResistanceMat(100) ;
			setStructureMat(50) ;
			setNiveau(1) ;
			setColAscii(Color.yellow) ;
		}

		if (modele.compareTo("lanterne") == 0)
		{
			setPeutEclairer(true) ;
			setEclairage(6) ;
			// livree a moitie pleine : se remplit avec une flasque d'huile
			setHuile(1000) ;
			setMaxHuile(2000) ;
			setPoids(3) ;
			setResistanceMat(100) ;
			setStructureMat(50) ;
			setNiveau(3) ;
			setColAscii(Color.yellow) ;
		}

		if (modele.compareTo("oilflask") == 0)
		{
			setHuile(1000) ;
			setMaxHuile(1000) ;
			setPoids(1) ;
			setResistanceMat(20) ;// verre
			setStructureMat(10) ;
			setNiveau(1) ;
			setCharAscii("!") ;
			setColAscii(Color.yellow) ;
		}

		// Example: "torche" with bonus 2 becomes "torche +2". A bonus of zero or below keeps the
		// plain names.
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
