/*
 * Holds a symptom's name, what it is a symptom of, and what it is a side effect of. Parse fills
 * these in order from a comma-separated line and leaves missing trailing fields as empty strings.
 */
package com.lanrotra.lang.medical;

public class Symptom 
{
	private String Name;
	private String SymtomOf;
	private String SideEffectOf;
	
	public Symptom() { }
	
	public Symptom(String Name, String SymtomOf, String SideEffectOf)
	{
		this.Name = Name;
		this.SymtomOf = SymtomOf;
		this.SideEffectOf = SideEffectOf;
	}
	public String getName() 
	{
		return Name;
	}
	public void setName(String name) 
	{
		Name = name;
	}
	public String getSideEffectOf() 
	{
		return SideEffectOf;
	}
	public void setSideEffectOf(String sideEffectOf) 
	{
		SideEffectOf = sideEffectOf;
	}
	public String getSymtomOf() 
	{
		return SymtomOf;
	}
	public void setSymtomOf(String symtomOf) 
	{
		SymtomOf = symtomOf;
	}
	
	 /**
	  * Name, SymtomOf, SideEffectOf
	  * 
	  * @param line
	  * @return
	  */
	 public static Symptom parse(String line)
	 {
		 // Tokens are not trimmed, so "Fever, Flu" gives symtomOf " Flu" with its leading space.
		 String [] tokens = line.split(",");
		 String name = "";
		 String symtomOf = "";
		 String sideEffectOf = "";
		 
		 if(tokens.length == 1)
			 name = tokens[0];
		 else if(tokens.length == 2)
		 {
			 name = tokens[0];
			 symtomOf = tokens[1];
		 }
		 else
		 {
			 name = tokens[0];
			 symtomOf = tokens[1];
			 sideEffectOf = tokens[2];
		 }
			 
		 return new Symptom(name, symtomOf, sideEffectOf);
	 }
	

}
