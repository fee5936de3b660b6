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
		 // Tokens are not trimmed, so "a, b" stores " b". Trailing empty tokens are dropped, so
		 // "a,," counts as one token.
		 String [] tokens = line.split(",");
		 String t1 = "";
		 String t2 = "";
		 String t3 = "";
		 
		 if(tokens.length == 1)
			 t1 = tokens[0];
		 else if(tokens.length == 2)
		 {
			 t1 = tokens[0];
			 t2 = tokens[1];
		 }
		 else
		 {
			 t1 = tokens[0];
			 t2 = tokens[1];
			 t3 = tokens[2];
		 }
			 
		 return new Symptom(t1, t2, t3);
	 }
	

}
