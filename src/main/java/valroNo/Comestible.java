package valroNo;

/**
 * Parent commun des objets que l'on mange ou que l'on boit (Nourriture, Boisson).
 * Il ne fait que remplir les champs de base d'Entite ; la classe, les stats et le nutrition
 * sont fixes par les sous-classes selon le modele.
 */
public abstract class Comestible extends Entite
{
	public Comestible(boolean casse, String modele, String nom, String nomE, String typeObjet, boolean visible, String tileStr)
	{
		// No class id is set here; Nourriture and Boisson set it from their modele.
		super() ;
		setCasse(null, casse) ;
		setModele(modele) ;
		setNom(nom) ;
		setNomE(nomE) ;
		setTypeObjet(typeObjet) ;
		setVisible(visible) ;
		setTileStr(tileStr) ;
	}
}
