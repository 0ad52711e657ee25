/*
 * Only prints its class name when constructed; both constructor arguments are ignored.
 */
package valroNo;

public class SurfaceCave
{
public SurfaceCave(int naturalType, Monde monde)
	{
	System.out.println("CULTURALTYPE: "+this.getClass().getName());
	
	}
}
