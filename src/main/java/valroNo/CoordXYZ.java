package valroNo;

import java.io.Serializable;

/**
 * Une entite tombee (ou montee) vers un autre niveau du monde : elle attend dans
 * Monde.entitesTombeesXYZ que le joueur arrive sur la carte (wx, wy, wz) pour y etre replacee
 * a ses coordonnees locales cooX/cooY.
 */
public class CoordXYZ implements Serializable
{
	/**
	 * Kept by reference. Serializing a CoordXYZ requires the Entite to be serializable too.
	 */
	private Entite entite ;
	private int wx, wy, wz ;

	public CoordXYZ(Entite entite, int wx, int wy, int wz)
	{
		this.entite = entite ;
		this.wx = wx ;
		this.wy = wy ;
		this.wz = wz ;
	}

	public Entite getEntite() { return entite ; }
	public int getWX() { return wx ; }
	public int getWY() { return wy ; }
	public int getWZ() { return wz ; }
}
