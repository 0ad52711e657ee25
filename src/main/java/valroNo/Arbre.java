/*
 * A tree obstacle whose "mediumtree" model gets material values, weight, a green colour and a
 * glyph built from a char code. It keeps its own broken flag. When setCasse is given a world, it
 * may swap the tree on its grid cell for an evil-tree creature.
 */
package valroNo;

import java.awt.Color;

public class Arbre extends Obstacle
{
	//------------ CONSTRUCTEURS --------------------------------------------------
	public Arbre(boolean casse, String modele, String nom, String nomE, String typeObjet,
	             boolean visible, String tileStr, String tileStrCasse)
	{
		super(casse, modele, nom, nomE, typeObjet,
		      visible, tileStr, tileStrCasse);
		// Field initializers run after super(...) returns, so casse is false here whatever the
		// superclass constructor did, and this line stores the argument.
		this.casse = casse;
		this.setClassId(100);
		// Other models keep the superclass material, weight, colour and glyph.
		if (modele.compareTo("mediumtree") == 0)
		{
			this.setResistanceMat(125);
			this.setStructureMat(100);
			this.setPoids(1000);
			this.setColAscii(new Color(50, 205, 50));
			char c =9827;
			this.setCharAscii(Character.toString(c));
		}
	}
	//-----------------------------------------------------------------------------
	///FIN CONSTRUCTEURS/////////////////////////////////////////////////////////
	// méthode de CLONAGE
	@Override
	public Arbre cloneArbre()
	{
		Arbre leClone = new Arbre(false, "mediumtree", "Un arbre", "A tree", "Obstacle",
		                          true, "./images/vegetation/t22.gif", "./images/vegetation/arbremortCasse.gif");
		leClone.setPetiteTaille(this.getPetiteTaille());
		leClone.setModele(this.getModele());
		leClone.setNom(this.getNom());
		leClone.setNomE(this.getNomE());
		// A null world skips the evil-tree roll, so cloning never replaces anything on the grid.
		leClone.setCasse(null, this.getCasse());
		leClone.setTypeObjet(this.getTypeObjet());
		leClone.setVisible(this.getVisible());
		leClone.setTileStr(this.getTileStr());
		leClone.setTileStrCasse(this.getTileStrCasse());
		leClone.setResistanceMat(this.getResistanceMat());
		leClone.setStructureMat(this.getStructureMat());
		leClone.setPoids(this.getPoids());
		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());
		return leClone;
	}
	//*******************************************************************************
	// GETTERS & SETTERS
	//*******************************************************************************
	// attribut-état casse spécial
	private boolean casse = false;

	@Override
	public void setCasse(Monde monde, boolean broken)
	{
		this.casse = broken;

		// environ une chance sur quatre que l'arbre soit remplacé par un arbre maléfique
		if (monde != null)
		{
			// Math.random() * 100 + 1 lies in [1, 101), so the test passes when random() exceeds
			// 0.74, about 26% of calls. The roll runs whether broken is true or false.
			if ((Math.random() * 100 + 1) > 75)
			{
				// The tree is removed from the cell list at its own cooX/cooY, so those must match
				// the cell it is stored in. The flag set above stays on the removed object.
				monde.grille[this.getCooX()][this.getCooY()].remove(this);
				monde.grille[this.getCooX()][this.getCooY()].add(new Faerie_Category(monde, false,
				                                                                     "eviltree", "Un arbre maléfique", "An Evil Tree", true,
				                                                                     "Creature", true, "./images/creatures/faerie/killerTreeTALL.gif", "./images/vegetation/arbremortCasse.gif", "./sons/gravel.wav"));
			}



		}

	}

	@Override
	public boolean getCasse()
	{
		return this.casse;
	}
}
