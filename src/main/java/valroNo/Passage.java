package valroNo;

import java.awt.Color;

/**
 * Passage (pont...) pose sur l'eau : tant qu'il n'est pas casse, la case d'eau se traverse a pied.
 * Classe 130, hors de la bande des obstacles : il ne bloque pas le passage.
 */
public class Passage extends Obstacle
{
	public Passage(boolean casse, String modele, String nom, String nomE,
		String typeObjet, boolean visible, String tileStr, String tileStrCasse)
	{
		super(casse, modele, nom, nomE, typeObjet, visible, tileStr, tileStrCasse) ;

		// This replaces the class id set by the Obstacle constructor, so the passage does not
		// block.
		this.setClassId(130) ;
		//pont en bois
		if (modele.compareTo("pontbois") == 0)
		{
			//Propriétés Physiques
			this.setResistanceMat(50) ;// comme le bois
			this.setStructureMat(200) ;
			// LookJPanel hides weight 100000000, so the bridge shows no weight.
			this.setPoids(100000000) ;
			this.setAmovible(false) ;
			// Transparent, so the bridge does not cut line of sight.
			this.setTransparent(true) ;
			this.setColAscii(new Color(150,100,50)) ;
			this.setCharAscii("=") ;
		}
	}

	/**
	 * For any model other than "pontbois", only the class id and the Obstacle defaults apply.
	 */
	@Override
	public Passage clonePassage()
	{
		// Part du meme modele (donc du meme caractere ASCII) puis recopie les champs, comme cloneWall.
		Passage leClone = new Passage(false, this.getModele(), this.getNom(), this.getNomE(), this.getTypeObjet(),
			this.getVisible(), this.getTileStr(), this.getTileStrCasse()) ;
		//Obstacle
		leClone.setPetiteTaille(this.getPetiteTaille()) ;
		// The constructor always builds an unbroken passage, so the broken state must be copied
		// afterwards.
		leClone.setCasse(null, this.getCasse()) ;
		//EntitePhysique
		leClone.setResistanceMat(this.getResistanceMat()) ;
		leClone.setStructureMat(this.getStructureMat()) ;
		leClone.setPoids(this.getPoids()) ;
		leClone.setAmovible(this.getAmovible()) ;
		leClone.setTransparent(this.getTransparent()) ;
		//EntiteAapparence
		leClone.setColAscii(this.getColAscii()) ;
		return leClone ;
	}
}
