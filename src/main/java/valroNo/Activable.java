/*
 * An entity on the world grid that acts on others when activated: the "levierPorte" model toggles
 * each target between open and closed, and the "teleporteurFixe" model hands its target
 * coordinates to the game panel. The constructor fixes the material values, stores every argument
 * and picks the ASCII glyph and colour by model. getCharAscii derives the shown glyph from the
 * broken and visible flags, and getTileStr picks the image from the onOff flag. cloneActivable
 * builds a placeholder instance and copies the fields onto it.
 */
package valroNo;

import java.awt.Color;
import java.util.ArrayList;

// objet activable rattaché à des entités cibles :
// ex levier qui ouvre une porte, téléporteur fixe ...
public class Activable extends Entite
{
	// J'enregistre les variables pour la vue ASCII de la matrice du monde

	private Color colAscii = Color.white;

	@Override
	public void setColAscii(Color asc)
	{
		this.colAscii = asc;
	}

	@Override
	public Color getColAscii()
	{
		return this.colAscii;
	}

	/**
	 * Stays empty unless the model matches one of the two constructor branches, which set it to
	 * "&".
	 */
	private String charAscii = "";

	@Override
	public void setCharAscii(String asc)
	{
		this.charAscii = asc;
	}

	@Override
	public String getCharAscii()
	{
		// Visibility is checked last, so it wins: a broken, invisible activable shows "" rather
		// than "*".
		String c = this.charAscii;
		if (this.getCasse()==true)
		{
			c = "*";
		}

		if (this.getVisible()==false)
		{
			c = "";
		}

		return c;
	}

	//------------ CONSTRUCTEURS --------------------------------------------------

	public Activable(int cx, int cy, ArrayList targetsList, String coordWorldTarget,
	                 boolean actifC, int complexiteC, boolean brok, String modeleC, String name,
	                 String nameE, String typeObjetC, boolean visibleC, String tileStrONC, String tileStrOFFC, String sndC)
	{
		super();
		this.setClassId(20);

		// genes
		this.setPoids(1000000);
		this.setResistanceMat(100);
		this.setStructureMat(100);
		this.setNiveau(0);


		this.setCooX(cx);
		this.setCooY(cy);
		this.setEntitesCibleList(targetsList);
		this.setCoordMondeCible(coordWorldTarget);
		this.setActifActivable(actifC);
		this.setComplexiteActivable(complexiteC);
		this.setCasse(null, brok);
		this.setModele(modeleC);
		this.setNom(name);
		this.setNomE(nameE);
		this.setTypeObjet(typeObjetC);
		this.setVisible(visibleC);
		// onOff starts true for every activable, so getTileStr returns the ON tile at creation.
		this.setOnOff(true);
		this.setTileStrON(tileStrONC);
		this.setTileStrOFF(tileStrOFFC);
		this.setSonActivation(sndC);

		// compareTo returning 0 means exact string equality; any other model keeps the empty glyph
		// and the white colour.
		if (this.getModele().compareTo("levierPorte") == 0)
		{
			this.setCharAscii("&");
			this.setColAscii(Color.yellow);
		}

		if (this.getModele().compareTo("teleporteurFixe") == 0)
		{
			this.setCharAscii("&");
			this.setColAscii(Color.yellow);
		}

	}

	// méthode de CLONAGE
	@Override
	public Activable cloneActivable()
	{
		Activable leClone = new Activable(0, 0, null, "",
		                                  true, 0, false, "", "", "", "",
		                                  true, "", "", "");
		leClone.setCooX(this.getCooX());
		leClone.setCooY(this.getCooY());

		leClone.setEntitesCibleList(this.getEntitesCibleList());
		leClone.setCoordMondeCible(this.getCoordMondeCible());
		leClone.setActifActivable(this.getActifActivable());
		leClone.setComplexiteActivable(this.getComplexiteActivable());
		leClone.setCasse(null, this.getCasse());
		leClone.setModele(this.getModele());
		leClone.setNom(this.getNom());
		leClone.setNomE(this.getNomE());
		leClone.setTypeObjet(this.getTypeObjet());
		leClone.setVisible(this.getVisible());
		leClone.setTileStrON(this.getTileStrON());
		leClone.setTileStrOFF(this.getTileStrOFF());
		leClone.setSonActivation(this.getSonActivation());
		leClone.setColAscii(this.getColAscii());
		// getCharAscii returns the shown glyph, so a broken original gives the clone a stored "*"
		// and an invisible one gives "". onOff is not copied and stays true from the constructor.
		leClone.setCharAscii(this.getCharAscii());

		return leClone;
	}
	///FIN CONSTRUCTEURS/////////////////////////////////////////////////////////

	@Override
	public void effetActivable(Monde monde, Entite activeur)
	{
		CasusBelli.testPossession(monde, this, activeur, false);



		if (this.getModele().compareTo("levierPorte") == 0)
		{
			// Each target is toggled on its own. With one open door and one closed door,
			// activation leaves the first closed and locked and the second open and unlocked, and
			// both make noise.
			for (int i=0; i<this.getEntitesCibleList().size(); i++)
			{
				// The raw ArrayList returns Object, hence the cast, so every element must be an
				// Entite.
				Entite ent = (Entite)(this.getEntitesCibleList().get(i));
				// bascule l'état ouvert/fermé de chaque cible
				if (ent.getOuvert() == false)
				{
					ent.bruit(monde);
					ent.setUnlocked(true);
					ent.setOuvert(true);
				}
				else
				{
					ent.bruit(monde);
					ent.setUnlocked(false);
					ent.setOuvert(false);
				}

				CasusBelli.testPossession(monde, ent, activeur, false);
			}
		}

		if (this.getModele().compareTo("teleporteurFixe") == 0)
		{
			// coordonnées cibles séparées par 'T'
			String[] tstr = (this.getCoordMondeCible()).split("T");

			// For example "12T7" splits into {"12", "7"}, and the pieces are passed to the game
			// panel unparsed.
			monde.jeuPan.demandePAUSE_TELEPORT_ACTIVABLE(tstr);
		}



	}

	// get la tileStr qui dépend du flag 'onOff' actuel
	@Override
	public String getTileStr()
	{
		if (this.getOnOff() == true)
		{
			return this.getTileStrON();
		}
		else
		{
			return this.getTileStrOFF();
		}


	}

	@Override
	public void bruit(Monde monde)
	{
		monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), this.getSonActivation(), "clic", "clic");
	}



}
